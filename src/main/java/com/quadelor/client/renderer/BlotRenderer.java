/*
 * Renders Blot entities through MobRenderer, pairing a BlotModel baked from the THE_BLOT layer
 * with one fixed texture.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.BlotModel;
import com.quadelor.entity.BlotEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BlotRenderer extends MobRenderer<BlotEntity, BlotModel<BlotEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/the_blot.png");

    public BlotRenderer(EntityRendererProvider.Context context) {
        // The model is baked once per renderer from the context; 1.0F is the ground shadow radius
        // in blocks, the largest used by these renderers.
        super(context, new BlotModel<>(context.bakeLayer(ModModelLayers.THE_BLOT)), 1.0F);
    }

    /**
     * Every Blot uses the same texture, resolved under the quadelor namespace.
     */
    @Override
    public ResourceLocation getTextureLocation(BlotEntity entity) {
        return TEXTURE;
    }
}
