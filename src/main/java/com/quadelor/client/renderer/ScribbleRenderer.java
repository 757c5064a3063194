/*
 * Renders Scribble entities with a ScribbleModel baked from the SCRIBBLE layer and one fixed
 * texture.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.ScribbleModel;
import com.quadelor.entity.ScribbleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ScribbleRenderer extends MobRenderer<ScribbleEntity, ScribbleModel<ScribbleEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/scribble.png");

    public ScribbleRenderer(EntityRendererProvider.Context context) {
        // 0.3F is the ground shadow radius; the baked model is shared by every Scribble this
        // renderer draws.
        super(context, new ScribbleModel<>(context.bakeLayer(ModModelLayers.SCRIBBLE)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(ScribbleEntity entity) {
        // Returns the constant texture regardless of entity state.
        return TEXTURE;
    }
}
