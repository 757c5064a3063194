// Stand-in for the host (Minecraft), not the real class: targets the nearest entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private static final int DEFAULT_RANDOM_INTERVAL = 10;

    protected final Class<T> targetType;
    protected final int randomInterval;
    private final Predicate<LivingEntity> selector;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, DEFAULT_RANDOM_INTERVAL, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
            boolean mustReach, Predicate<LivingEntity> selector) {
        // mustReach is ignored here; Minecraft passes it on so the goal only takes targets the mob
        // can path to.
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = reducedTickDelay(randomInterval);
        this.selector = selector;
    }

    @Override
    public boolean canUse() {
        if (this.randomInterval > 0 && this.mob.getRandom().nextInt(this.randomInterval) != 0) {
            return false;
        }
        this.findTarget();
        return this.target != null;
    }

    protected void findTarget() {
        double range = this.getFollowDistance();
        this.target = null;
        double best = range * range;
        for (T candidate : this.mob.level().getEntitiesOfClass(this.targetType,
                this.mob.getBoundingBox().inflate(range, 4.0, range))) {
            if (candidate == this.mob || !candidate.isAlive() || candidate.isSpectator()) {
                continue;
            }
            if (this.selector != null && !this.selector.test(candidate)) {
                continue;
            }
            double distance = this.mob.distanceToSqr(candidate);
            if (distance > best || (this.mustSee && !this.mob.hasLineOfSight(candidate))) {
                continue;
            }
            best = distance;
            this.target = candidate;
        }
    }

    @Override
    public void start() {
        this.mob.setTarget(this.target);
        this.targetMob = this.target;
    }
}
