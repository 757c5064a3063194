package com.quadelor.client.model;

import com.quadelor.client.animation.IllustratorAnimations;
import com.quadelor.entity.IllustratorEntity;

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
 * <p>The hitbox is 1.1 x 3.1 blocks, about 18 x 50 units. The robe floats 6 units above the
 * ground and the head's top is at y = -24, 48 units up. Head and arms are children of the body,
 * so the float animation carries them; the slash, summon and wave animations move the arms.
 */
public class IllustratorModel<T extends IllustratorEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    /**
     * Child names must match createBodyLayer exactly. The head is nested under the body, so it is
     * reached through "body".
     */
    public IllustratorModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("body").getChild("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.getRoot();

        // The robe spans y = -16 to 18 around its pivot at y = 2.
        PartDefinition body = root.addOrReplaceChild(
                "body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-6.0F, -18.0F, -4.0F, 12.0F, 34.0F, 8.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 2.0F, 0.0F));
        body.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(0, 42)
                        .addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, -18.0F, 0.0F));
        // The arms grow outward from the robe's sides (x = ±6), pivoting at the shoulder.
        body.addOrReplaceChild(
                "right_arm",
                CubeListBuilder.create()
                        .texOffs(40, 0)
                        .addBox(-4.0F, 0.0F, -2.0F, 4.0F, 18.0F, 4.0F, CubeDeformation.NONE),
                PartPose.offset(-6.0F, -17.0F, 0.0F));
        body.addOrReplaceChild(
                "left_arm",
                CubeListBuilder.create()
                        .texOffs(40, 0)
                        .mirror()
                        .addBox(0.0F, 0.0F, -2.0F, 4.0F, 18.0F, 4.0F, CubeDeformation.NONE),
                PartPose.offset(6.0F, -17.0F, 0.0F));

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
        // The float loops once started; the other three are one-shots started by entity events.
        this.animate(entity.floatAnimationState, IllustratorAnimations.FLOAT, ageInTicks);
        this.animate(entity.slashAnimationState, IllustratorAnimations.SLASH, ageInTicks);
        this.animate(entity.summonAnimationState, IllustratorAnimations.SUMMON, ageInTicks);
        this.animate(entity.waveAnimationState, IllustratorAnimations.WAVE, ageInTicks);
    }
}
