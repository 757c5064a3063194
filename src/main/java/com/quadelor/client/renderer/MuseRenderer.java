/*
 * Renders Muse entities with a MuseModel baked from the MUSE layer and a single shared texture.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.MuseModel;
import com.quadelor.entity.MuseEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MuseRenderer extends MobRenderer<MuseEntity, MuseModel<MuseEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/muse.png");

    public MuseRenderer(EntityRendererProvider.Context context) {
        // 0.2F gives a small ground shadow, in blocks.
        super(context, new MuseModel<>(context.bakeLayer(ModModelLayers.MUSE)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MuseEntity entity) {
        // Returns the same texture constant whatever the entity's state.
        return TEXTURE;
    }
}
