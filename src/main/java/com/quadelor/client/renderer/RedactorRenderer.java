/*
 * Renders Redactor entities with a RedactorModel baked from the REDACTOR layer and a single
 * texture shared by all of them.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.RedactorModel;
import com.quadelor.entity.RedactorEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RedactorRenderer extends MobRenderer<RedactorEntity, RedactorModel<RedactorEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/redactor.png");

    public RedactorRenderer(EntityRendererProvider.Context context) {
        // 0.5F sets the ground shadow radius in blocks.
        super(context, new RedactorModel<>(context.bakeLayer(ModModelLayers.REDACTOR)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(RedactorEntity entity) {
        // The entity is not consulted, so the texture never changes between instances.
        return TEXTURE;
    }
}
