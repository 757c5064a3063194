package com.quadelor.client.model;

import com.quadelor.entity.EraserWispEntity;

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
 * <p>The hitbox is 0.6 x 0.6 blocks, about 10 x 10 units. The wisp is mostly head: the whole
 * 6-unit cube turns to look, with a small tail trailing under it.
 */
public class EraserWispModel<T extends EraserWispEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    /**
     * Child names must match createBodyLayer exactly. Only the head is moved, so only the head is
     * looked up.
     */
    public EraserWispModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.getRoot();

        // The cube spans y = 14 to 20; the tail below fills the gap to y = 23.
        root.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 17.0F, 0.0F));
        root.addOrReplaceChild(
                "tail",
                CubeListBuilder.create()
                        .texOffs(0, 12)
                        .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 3.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 20.0F, 0.0F));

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
