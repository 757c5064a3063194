/*
 * Renders Doodle entities with a DoodleModel from the DOODLE layer, picking one of three textures
 * from the entity's variant and shrinking babies.
 */
package com.quadelor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.DoodleModel;
import com.quadelor.entity.DoodleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DoodleRenderer extends MobRenderer<DoodleEntity, DoodleModel<DoodleEntity>> {
    /**
     * The order of this array defines which variant number maps to which texture file.
     */
    private static final ResourceLocation[] TEXTURES = {
        texture("doodle_0"),
        texture("doodle_1"),
        texture("doodle_2")
    };

    public DoodleRenderer(EntityRendererProvider.Context context) {
        super(context, new DoodleModel<>(context.bakeLayer(ModModelLayers.DOODLE)), 0.45F);
    }

    private static ResourceLocation texture(String name) {
        // Builds a path such as textures/entity/doodle_1.png under the quadelor namespace.
        return ResourceLocation.fromNamespaceAndPath("quadelor", "textures/entity/" + name + ".png");
    }

    @Override
    public ResourceLocation getTextureLocation(DoodleEntity entity) {
        // floorMod keeps the index in 0..2 even for out-of-range values; for example, variant 4
        // gives 1 and variant -1 gives 2.
        return TEXTURES[Math.floorMod(entity.getVariant(), TEXTURES.length)];
    }

    @Override
    protected void scale(DoodleEntity entity, PoseStack poseStack, float partialTick) {
        // Adults keep the default scale; only babies are drawn at 55% size on each axis.
        if (entity.isBaby()) {
            poseStack.scale(0.55F, 0.55F, 0.55F);
        }
    }
}
