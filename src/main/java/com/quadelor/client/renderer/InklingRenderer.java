/*
 * Renders Inkling entities with an InklingModel from the INKLING layer and a fixed texture,
 * widening the shadow for tamed ones.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.InklingModel;
import com.quadelor.entity.InklingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class InklingRenderer extends MobRenderer<InklingEntity, InklingModel<InklingEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/inkling.png");

    public InklingRenderer(EntityRendererProvider.Context context) {
        // 0.3F is the base shadow radius, matching the untamed value returned below.
        super(context, new InklingModel<>(context.bakeLayer(ModModelLayers.INKLING)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(InklingEntity entity) {
        return TEXTURE;
    }

    @Override
    protected float getShadowRadius(InklingEntity entity) {
        // Tamed Inklings get a shadow 1.2 times the base (0.3 × 1.2 = 0.36), and untamed ones keep
        // 0.3.
        return entity.isTame() ? 0.36F : 0.3F;
    }
}
