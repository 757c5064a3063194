// Stand-in for the host (Minecraft), not the real class: follows a nearby player holding a tempting item.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    private static final double TEMPT_RANGE = 10.0;

    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    protected Player player;
    private int calmDown;

    /**
     * canScare is ignored here; in Minecraft a mob with it set stops following when the nearby
     * player moves or turns sharply.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (this.calmDown > 0) {
            this.calmDown--;
            return false;
        }
        this.player = null;
        double best = TEMPT_RANGE * TEMPT_RANGE;
        for (Player candidate : this.mob.level().players()) {
            double distance = candidate.distanceToSqr(this.mob);
            if (distance <= best && candidate.isAlive() && this.shouldFollow(candidate)) {
                best = distance;
                this.player = candidate;
            }
        }
        return this.player != null;
    }

    private boolean shouldFollow(Player candidate) {
        return this.items.test(candidate.getItemInHand(InteractionHand.MAIN_HAND))
            || this.items.test(candidate.getItemInHand(InteractionHand.OFF_HAND));
    }

    @Override
    public boolean canContinueToUse() {
        return this.canUse();
    }

    @Override
    public void stop() {
        this.player = null;
        this.mob.getNavigation().stop();
        this.calmDown = reducedTickDelay(100);
    }

    @Override
    public void tick() {
        this.mob.lookAt(this.player.getX(), this.player.getEyeY(), this.player.getZ());
        if (this.mob.distanceToSqr(this.player) < 6.25) {
            this.mob.getNavigation().stop();
        } else {
            this.mob.getNavigation().moveTo(this.player, this.speedModifier);
        }
    }
}
