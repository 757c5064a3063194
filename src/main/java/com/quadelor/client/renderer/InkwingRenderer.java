/*
 * Renders Inkwing entities with an InkwingModel baked from the INKWING layer and a single texture;
 * the wing and head motion comes from InkwingModel.setupAnim.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.InkwingModel;
import com.quadelor.entity.InkwingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class InkwingRenderer extends MobRenderer<InkwingEntity, InkwingModel<InkwingEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/inkwing.png");

    public InkwingRenderer(EntityRendererProvider.Context context) {
        // The baked layer must contain the body, wing, neck and head parts that InkwingModel's
        // constructor looks up by name; 0.25F is the shadow radius.
        super(context, new InkwingModel<>(context.bakeLayer(ModModelLayers.INKWING)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(InkwingEntity entity) {
        // Returns the shared texture for every Inkwing.
        return TEXTURE;
    }
}
