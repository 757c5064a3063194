/*
 * Renders Charcoal Brute entities with a CharcoalBruteModel from the CHARCOAL_BRUTE layer and a
 * fixed texture, and enlarges the model when drawn.
 */
package com.quadelor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.CharcoalBruteModel;
import com.quadelor.entity.CharcoalBruteEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CharcoalBruteRenderer extends MobRenderer<CharcoalBruteEntity, CharcoalBruteModel<CharcoalBruteEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/charcoal_brute.png");

    public CharcoalBruteRenderer(EntityRendererProvider.Context context) {
        // 0.7F is the ground shadow radius, set here and not changed by the scale override below.
        super(context, new CharcoalBruteModel<>(context.bakeLayer(ModModelLayers.CHARCOAL_BRUTE)), 0.7F);
    }

    @Override
    protected void scale(CharcoalBruteEntity entity, PoseStack poseStack, float partialTick) {
        // Uniform 1.5 scaling keeps the model's proportions; a 2-unit part is drawn as 3.
        poseStack.scale(1.5F, 1.5F, 1.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(CharcoalBruteEntity entity) {
        return TEXTURE;
    }
}
