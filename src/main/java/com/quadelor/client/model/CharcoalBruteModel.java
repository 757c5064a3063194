package com.quadelor.client.model;

import com.quadelor.entity.CharcoalBruteEntity;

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
 * <p>The hitbox is 1.3 x 2.4 blocks, but the renderer scales the model by 1.5, so it is built
 * 26 units tall (26 × 1.5 = 39 units ≈ 2.4 blocks) and 16 units wide.
 */
public class CharcoalBruteModel<T extends CharcoalBruteEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    /**
     * Child names must match createBodyLayer exactly. Only the head is moved, so only the head is
     * looked up.
     */
    public CharcoalBruteModel(ModelPart root) {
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
                        .addBox(-5.0F, 0.0F, -3.0F, 10.0F, 10.0F, 6.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 4.0F, 0.0F));
        // The head pivots at the body's top edge, pushed 1 unit forward like a hunch.
        root.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(36, 0)
                        .addBox(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 4.0F, -1.0F));
        // The arms grow outward from the body's sides (x = ±5) and hang 14 units.
        root.addOrReplaceChild(
                "right_arm",
                CubeListBuilder.create()
                        .texOffs(0, 16)
                        .addBox(-3.0F, 0.0F, -1.5F, 3.0F, 14.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(-5.0F, 5.0F, 0.0F));
        root.addOrReplaceChild(
                "left_arm",
                CubeListBuilder.create()
                        .texOffs(0, 16)
                        .mirror()
                        .addBox(0.0F, 0.0F, -1.5F, 3.0F, 14.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(5.0F, 5.0F, 0.0F));
        root.addOrReplaceChild(
                "right_leg",
                CubeListBuilder.create()
                        .texOffs(32, 16)
                        .addBox(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, CubeDeformation.NONE),
                PartPose.offset(-2.5F, 14.0F, 0.0F));
        root.addOrReplaceChild(
                "left_leg",
                CubeListBuilder.create()
                        .texOffs(32, 16)
                        .mirror()
                        .addBox(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, CubeDeformation.NONE),
                PartPose.offset(2.5F, 14.0F, 0.0F));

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
