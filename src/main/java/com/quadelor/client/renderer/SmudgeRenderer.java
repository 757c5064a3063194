/*
 * Renders Smudge entities with a SmudgeModel baked from the SMUDGE layer and one texture used for
 * all instances.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.SmudgeModel;
import com.quadelor.entity.SmudgeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SmudgeRenderer extends MobRenderer<SmudgeEntity, SmudgeModel<SmudgeEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/smudge.png");

    public SmudgeRenderer(EntityRendererProvider.Context context) {
        // 0.3F sets the shadow radius, in blocks.
        super(context, new SmudgeModel<>(context.bakeLayer(ModModelLayers.SMUDGE)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(SmudgeEntity entity) {
        // Every Smudge gets the same texture; no per-entity choice is made.
        return TEXTURE;
    }
}
