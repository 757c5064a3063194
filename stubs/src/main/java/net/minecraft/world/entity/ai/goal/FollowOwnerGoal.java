// Stand-in for the host (Minecraft), not the real class: a tame animal goes after its owner when it is too far away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    /** Beyond this many blocks the animal is put beside its owner. */
    private static final double TELEPORT_DISTANCE = 12.0;

    private final TamableAnimal tamable;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private LivingEntity owner;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity candidate = this.tamable.getOwner();
        if (!this.tamable.isTame() || candidate == null || this.tamable.isOrderedToSit()
                || this.tamable.distanceToSqr(candidate) < this.startDistance * this.startDistance) {
            return false;
        }
        this.owner = candidate;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return this.owner.isAlive() && !this.tamable.isOrderedToSit()
            && this.tamable.distanceToSqr(this.owner) > this.stopDistance * this.stopDistance;
    }

    @Override
    public void stop() {
        this.owner = null;
        this.tamable.getNavigation().stop();
    }

    @Override
    public void tick() {
        this.tamable.lookAt(this.owner.getX(), this.owner.getEyeY(), this.owner.getZ());
        if (this.tamable.distanceToSqr(this.owner) >= TELEPORT_DISTANCE * TELEPORT_DISTANCE) {
            // Puts the animal on the owner's exact spot; Minecraft tries up to ten random valid
            // spots near the owner and may not move it at all.
            this.tamable.moveTo(this.owner.getX(), this.owner.getY(), this.owner.getZ(), this.tamable.getYRot(), 0.0F);
            this.tamable.getNavigation().stop();
        } else {
            // Paths again every tick here, where Minecraft does so only every few ticks.
            this.tamable.getNavigation().moveTo(this.owner, this.speedModifier);
        }
    }
}
