// Stand-in for the host (Minecraft), not the real class: an animal in love goes to a partner in love and they make a baby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    /** Ticks together before the baby comes. */
    private static final int BREED_TICKS = 60;

    protected final Animal animal;
    private final Class<? extends Animal> partnerClass;
    private final double speedModifier;
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this(animal, speedModifier, animal.getClass());
    }

    public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.partnerClass = partnerClass;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!this.animal.isInLove()) {
            return false;
        }
        this.partner = this.getFreePartner();
        return this.partner != null;
    }

    @Override
    public boolean canContinueToUse() {
        return this.partner.isAlive() && this.partner.isInLove() && this.loveTime < BREED_TICKS;
    }

    @Override
    public void stop() {
        this.partner = null;
        this.loveTime = 0;
    }

    @Override
    public void tick() {
        this.animal.lookAt(this.partner.getX(), this.partner.getEyeY(), this.partner.getZ());
        this.animal.getNavigation().moveTo(this.partner, this.speedModifier);
        this.loveTime++;
        // The partner's goal may have bred this same tick, leaving both out of love.
        if (this.loveTime >= reducedTickDelay(BREED_TICKS) && this.animal.distanceToSqr(this.partner) < 9.0
                && this.animal.isInLove() && this.partner.isInLove()) {
            // Minecraft's BreedGoal breeds here on the tick count and the squared distance under 9
            // alone; the two isInLove checks in this condition belong to this stub only.
            this.breed();
        }
    }

    private Animal getFreePartner() {
        Animal nearest = null;
        double best = Double.MAX_VALUE;
        for (Animal other : this.animal.level().getEntitiesOfClass(this.partnerClass, this.animal.getBoundingBox().inflate(8.0))) {
            double distance = this.animal.distanceToSqr(other);
            if (this.animal.canMate(other) && distance < best) {
                best = distance;
                nearest = other;
            }
        }
        return nearest;
    }

    protected void breed() {
        this.animal.spawnChildFromBreeding((ServerLevel) this.animal.level(), this.partner);
    }
}
