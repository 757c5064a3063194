/*
 * Renders Ink Golem entities with an InkGolemModel baked from the INK_GOLEM layer and one texture
 * shared by all of them.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.InkGolemModel;
import com.quadelor.entity.InkGolemEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class InkGolemRenderer extends MobRenderer<InkGolemEntity, InkGolemModel<InkGolemEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/ink_golem.png");

    public InkGolemRenderer(EntityRendererProvider.Context context) {
        // 0.55F sets the ground shadow radius in blocks.
        super(context, new InkGolemModel<>(context.bakeLayer(ModModelLayers.INK_GOLEM)), 0.55F);
    }

    @Override
    public ResourceLocation getTextureLocation(InkGolemEntity entity) {
        // No per-entity choice is made; the constant is always returned.
        return TEXTURE;
    }
}
