/*
 * Defines and animates a model for InkwingEntity made of a body with two wing slabs, a neck
 * carrying a head, and a tail, on a 64x32 texture. createBodyLayer builds the part tree, and the
 * constructor then looks up those parts by the same names. Each frame, setupAnim resets every
 * part, adds a clamped head turn, and then branches. On the ground it folds both wings to a fixed
 * angle; in the air it plays the fly animation from the entity's animation state.
 */
package com.quadelor.client.model;

import com.quadelor.client.animation.InkwingAnimations;
import com.quadelor.entity.InkwingEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class InkwingModel<T extends InkwingEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart head;

    /**
     * The names looked up here must match the ones given in createBodyLayer; renaming a part in
     * one place but not the other breaks the lookup.
     */
    public InkwingModel(ModelPart root) {
        this.root = root;
        ModelPart body = root.getChild("body");
        this.leftWing = body.getChild("left_wing");
        this.rightWing = body.getChild("right_wing");
        // The head is a child of the neck, so it inherits the neck's 0.5 rad tilt before its own
        // rotation is applied.
        this.head = body.getChild("neck").getChild("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.getRoot();

        PartDefinition body = root.addOrReplaceChild(
                "body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-1.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 17.0F, 0.0F));
        // The left wing runs from x=0 to x=10 off a pivot at the body's right edge (1.5), so
        // rotating zRot swings it about its root.
        body.addOrReplaceChild(
                "left_wing",
                CubeListBuilder.create()
                        .texOffs(24, 0)
                        .addBox(0.0F, -0.5F, -3.5F, 10.0F, 1.0F, 7.0F, CubeDeformation.NONE),
                PartPose.offset(1.5F, -0.5F, 0.0F));
        // Mirrored counterpart of the left wing: the box spans x=-10 to 0 from a pivot at -1.5,
        // and mirror() flips its texture.
        body.addOrReplaceChild(
                "right_wing",
                CubeListBuilder.create()
                        .texOffs(24, 10)
                        .mirror()
                        .addBox(-10.0F, -0.5F, -3.5F, 10.0F, 1.0F, 7.0F, CubeDeformation.NONE),
                PartPose.offset(-1.5F, -0.5F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild(
                "neck",
                CubeListBuilder.create()
                        .texOffs(0, 14)
                        .addBox(-0.5F, -5.0F, -0.5F, 1.0F, 5.0F, 1.0F, CubeDeformation.NONE),
                PartPose.offsetAndRotation(0.0F, -0.5F, -3.5F, 0.5F, 0.0F, 0.0F));
        neck.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(6, 14)
                        .addBox(-0.5F, -2.0F, -2.5F, 1.0F, 2.0F, 3.0F, CubeDeformation.NONE)
                        .texOffs(16, 14)
                        .addBox(-0.5F, -1.5F, -4.5F, 1.0F, 1.0F, 2.0F, CubeDeformation.NONE),
                PartPose.offsetAndRotation(0.0F, -5.0F, 0.0F, -0.5F, 0.0F, 0.0F));

        body.addOrReplaceChild(
                "tail",
                CubeListBuilder.create()
                        .texOffs(0, 22)
                        .addBox(-1.5F, -0.5F, 0.0F, 3.0F, 1.0F, 4.0F, CubeDeformation.NONE),
                PartPose.offsetAndRotation(0.0F, -0.5F, 4.0F, 0.35F, 0.0F, 0.0F));

        // Every texOffs must fit this 64x32 sheet; for example, a wing at u=24 spans 2*(7+10)=34
        // pixels, ending at u=58.
        return LayerDefinition.create(meshDefinition, 64, 32);
    }

    public ModelPart root() {
        return this.root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Without this reset, the head rotations added below would build up from frame to frame
        // instead of starting from the default pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // Yaw is limited to ±60 degrees and converted to radians; for example, 90 clamps to 60,
        // which gives about 1.047 rad.
        this.head.yRot = this.head.yRot + Mth.clamp(netHeadYaw, -60.0F, 60.0F) * (float) (Math.PI / 180.0);
        // Pitch is limited more tightly, to ±35 degrees.
        this.head.xRot = this.head.xRot + Mth.clamp(headPitch, -35.0F, 35.0F) * (float) (Math.PI / 180.0);
        // Grounded birds hold their wings at a fixed ±1.15 rad roll and return early, so the fly
        // animation never overrides that pose.
        if (entity.onGround()) {
            this.leftWing.zRot = 1.15F;
            this.rightWing.zRot = -1.15F;
            return;
        }
        // The fly animation state is sampled at ageInTicks.
        this.animate(entity.flyAnimationState, InkwingAnimations.FLY, ageInTicks);
    }
}
