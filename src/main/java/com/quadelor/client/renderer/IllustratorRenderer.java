/*
 * Renders IllustratorEntity with an IllustratorModel baked from the THE_ILLUSTRATOR layer and a
 * single fixed texture.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.IllustratorModel;
import com.quadelor.entity.IllustratorEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class IllustratorRenderer extends MobRenderer<IllustratorEntity, IllustratorModel<IllustratorEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/the_illustrator.png");

    public IllustratorRenderer(EntityRendererProvider.Context context) {
        // 0.8F gives one of the wider shadows among these renderers, second only to the Blot's
        // 1.0F.
        super(context, new IllustratorModel<>(context.bakeLayer(ModModelLayers.THE_ILLUSTRATOR)), 0.8F);
    }

    @Override
    public ResourceLocation getTextureLocation(IllustratorEntity entity) {
        // The same texture constant is returned for every entity.
        return TEXTURE;
    }
}
