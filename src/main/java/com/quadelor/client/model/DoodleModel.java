package com.quadelor.client.model;

import com.quadelor.entity.DoodleEntity;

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
 * <p>The hitbox is 0.85 x 0.9 blocks, about 14 x 14 units. y grows downward and y = 24 is the
 * ground, so the feet end there. Babies use this same model, shrunk by the renderer.
 */
public class DoodleModel<T extends DoodleEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    /**
     * Child names must match createBodyLayer exactly. Only the head is moved, so only the head is
     * looked up.
     */
    public DoodleModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.getRoot();

        // The body box spans y = 12 to 18; the legs hang below it.
        root.addOrReplaceChild(
                "body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-5.0F, -3.0F, -6.0F, 10.0F, 6.0F, 12.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 15.0F, 0.0F));
        // The head's top is y = 10, so the model stands 14 units tall.
        root.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(0, 18)
                        .addBox(-3.0F, -4.0F, -5.0F, 6.0F, 6.0F, 6.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 14.0F, -6.0F));
        // Each leg is 6 units tall from y = 18, so its foot reaches y = 24.
        root.addOrReplaceChild(
                "right_front_leg",
                CubeListBuilder.create()
                        .texOffs(24, 18)
                        .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(-3.0F, 18.0F, -4.0F));
        root.addOrReplaceChild(
                "left_front_leg",
                CubeListBuilder.create()
                        .texOffs(24, 18)
                        .mirror()
                        .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(3.0F, 18.0F, -4.0F));
        root.addOrReplaceChild(
                "right_hind_leg",
                CubeListBuilder.create()
                        .texOffs(24, 18)
                        .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(-3.0F, 18.0F, 4.0F));
        root.addOrReplaceChild(
                "left_hind_leg",
                CubeListBuilder.create()
                        .texOffs(24, 18)
                        .mirror()
                        .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(3.0F, 18.0F, 4.0F));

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
