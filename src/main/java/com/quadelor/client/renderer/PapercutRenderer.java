/*
 * Renders Papercut entities with a PapercutModel baked from the PAPERCUT layer and one fixed
 * texture.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.PapercutModel;
import com.quadelor.entity.PapercutEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PapercutRenderer extends MobRenderer<PapercutEntity, PapercutModel<PapercutEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/papercut.png");

    public PapercutRenderer(EntityRendererProvider.Context context) {
        // 0.15F is the smallest shadow radius among these renderers.
        super(context, new PapercutModel<>(context.bakeLayer(ModModelLayers.PAPERCUT)), 0.15F);
    }

    @Override
    public ResourceLocation getTextureLocation(PapercutEntity entity) {
        // No per-entity variation; the constant is returned for every Papercut.
        return TEXTURE;
    }
}
