package com.quadelor.client.model;

import com.quadelor.client.animation.CriticAnimations;
import com.quadelor.entity.TheCriticEntity;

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
 * <p>The hitbox is 0.9 x 2.0 blocks, about 14 x 32 units. The Critic hovers: its body ends at
 * y = 14, 10 units above the ground, and its head's top is at y = -8. Head and arms are children
 * of the body, so the hover animation carries them; the critique animation raises the right arm.
 */
public class CriticModel<T extends TheCriticEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    /**
     * Child names must match createBodyLayer exactly. The head is nested under the body, so it is
     * reached through "body".
     */
    public CriticModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("body").getChild("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.getRoot();

        PartDefinition body = root.addOrReplaceChild(
                "body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-5.0F, -6.0F, -3.0F, 10.0F, 14.0F, 6.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 6.0F, 0.0F));
        // The head spans y = -8 to 0, around the 1.6-block (26-unit) eye height.
        body.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(0, 20)
                        .addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, -6.0F, 0.0F));
        body.addOrReplaceChild(
                "right_arm",
                CubeListBuilder.create()
                        .texOffs(32, 0)
                        .addBox(-3.0F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(-5.0F, -5.0F, 0.0F));
        body.addOrReplaceChild(
                "left_arm",
                CubeListBuilder.create()
                        .texOffs(32, 0)
                        .mirror()
                        .addBox(0.0F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(5.0F, -5.0F, 0.0F));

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
        // The hover loops once started; the critique is a one-shot started by an entity event.
        this.animate(entity.hoverAnimationState, CriticAnimations.HOVER, ageInTicks);
        this.animate(entity.critiqueAnimationState, CriticAnimations.CRITIQUE, ageInTicks);
    }
}
