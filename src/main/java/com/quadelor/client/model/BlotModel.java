package com.quadelor.client.model;

import com.quadelor.entity.BlotEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Parts are looked up once by name; setupAnim resets and re-poses them every frame.
 *
 * <p>The hitbox is 1.6 x 1.6 blocks, about 26 units each way. The boxes stay within the 64x64
 * texture (a 16-unit cube already takes its full width), so the model is 16 wide and 24 tall.
 */
public class BlotModel<T extends BlotEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    /**
     * Child names must match createBodyLayer exactly. The upper mass is the head: it turns to look.
     */
    public BlotModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.getRoot();

        root.addOrReplaceChild(
                "body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 16.0F, 0.0F));
        // The head pivots on the body's top face (y = 8) and reaches up to y = 0.
        root.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(0, 32)
                        .addBox(-6.0F, -8.0F, -6.0F, 12.0F, 8.0F, 12.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 8.0F, 0.0F));

        // The 64x64 size must match the texture file, or every texOffs lands on the wrong pixels.
        return LayerDefinition.create(meshDefinition, 64, 64);
    }

    public ModelPart root() {
        return this.root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Rotations below are added to the current values, so without this reset they would
        // accumulate every frame.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // Angles are clamped in degrees, then converted to radians. For example, a 90° yaw becomes
        // 60° ≈ 1.047 rad, added to the base pose.
        this.head.yRot = this.head.yRot + Mth.clamp(netHeadYaw, -60.0F, 60.0F) * (float) (Math.PI / 180.0);
        this.head.xRot = this.head.xRot + Mth.clamp(headPitch, -35.0F, 35.0F) * (float) (Math.PI / 180.0);
    }
}
