// Stand-in for the host (Minecraft), not the real class: keeps a mob swimming up while it is in a fluid.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return this.mob.isInWater();
    }

    @Override
    public void tick() {
        if (this.mob.getRandom().nextFloat() < 0.8F) {
            Vec3 motion = this.mob.getDeltaMovement();
            this.mob.setDeltaMovement(motion.x, Math.max(motion.y, 0.0) + 0.04, motion.z);
        }
    }
}
