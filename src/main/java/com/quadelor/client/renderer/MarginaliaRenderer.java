/*
 * Renders Marginalia entities with a MarginaliaModel baked from the MARGINALIA layer and one
 * texture for all instances.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.MarginaliaModel;
import com.quadelor.entity.MarginaliaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MarginaliaRenderer extends MobRenderer<MarginaliaEntity, MarginaliaModel<MarginaliaEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/marginalia.png");

    public MarginaliaRenderer(EntityRendererProvider.Context context) {
        // 0.4F sets the ground shadow radius; the model is baked once here and reused across
        // draws.
        super(context, new MarginaliaModel<>(context.bakeLayer(ModModelLayers.MARGINALIA)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(MarginaliaEntity entity) {
        // The entity argument is unused, so every instance looks the same.
        return TEXTURE;
    }
}
