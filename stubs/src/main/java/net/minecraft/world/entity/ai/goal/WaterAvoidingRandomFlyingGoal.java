// Stand-in for the host (Minecraft), not the real class: now and then flies to a random spot above the ground nearby.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    public void start() {
        double x = this.mob.getX() + this.mob.getRandom().nextInt(21) - 10;
        double y = this.mob.getY() + this.mob.getRandom().nextInt(9) - 2;
        double z = this.mob.getZ() + this.mob.getRandom().nextInt(21) - 10;
        y = Math.max(y, this.mob.level().getMinBuildHeight() + 1);
        this.mob.getNavigation().moveTo(x, y, z, this.speedModifier);
    }
}
