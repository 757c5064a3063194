// Stand-in for the host (Minecraft), not the real class: now and then walks to a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    /** Average ticks between two strolls. */
    private static final int INTERVAL = 120;

    protected final PathfinderMob mob;
    protected final double speedModifier;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return this.mob.getNavigation().isDone() && this.mob.getRandom().nextInt(reducedTickDelay(INTERVAL)) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        // Any x and z within 10 blocks at the mob's own height, with no water or path check,
        // unlike Minecraft, which picks a land spot away from water.
        double x = this.mob.getX() + this.mob.getRandom().nextInt(21) - 10;
        double z = this.mob.getZ() + this.mob.getRandom().nextInt(21) - 10;
        this.mob.getNavigation().moveTo(x, this.mob.getY(), z, this.speedModifier);
    }

    @Override
    public void stop() {
        this.mob.getNavigation().stop();
    }
}
