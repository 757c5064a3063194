/*
 * Renders Eraser Wisp entities using an EraserWispModel baked from the ERASER_WISP layer and one
 * shared texture.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.EraserWispModel;
import com.quadelor.entity.EraserWispEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EraserWispRenderer extends MobRenderer<EraserWispEntity, EraserWispModel<EraserWispEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/eraser_wisp.png");

    public EraserWispRenderer(EntityRendererProvider.Context context) {
        // 0.25F is the ground shadow radius; the baked model is created once and reused for each
        // wisp drawn.
        super(context, new EraserWispModel<>(context.bakeLayer(ModModelLayers.ERASER_WISP)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(EraserWispEntity entity) {
        // Every wisp gets the same texture; entity state is not consulted.
        return TEXTURE;
    }
}
