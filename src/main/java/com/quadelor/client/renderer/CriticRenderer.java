/*
 * Renders TheCriticEntity with a CriticModel baked from the THE_CRITIC layer and a single texture
 * for all instances.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.CriticModel;
import com.quadelor.entity.TheCriticEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CriticRenderer extends MobRenderer<TheCriticEntity, CriticModel<TheCriticEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/the_critic.png");

    public CriticRenderer(EntityRendererProvider.Context context) {
        // 0.6F sets the ground shadow radius in blocks.
        super(context, new CriticModel<>(context.bakeLayer(ModModelLayers.THE_CRITIC)), 0.6F);
    }

    @Override
    public ResourceLocation getTextureLocation(TheCriticEntity entity) {
        // Returns the shared constant regardless of entity state.
        return TEXTURE;
    }
}
