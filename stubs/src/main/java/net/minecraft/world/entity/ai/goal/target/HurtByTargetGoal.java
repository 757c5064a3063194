// Stand-in for the host (Minecraft), not the real class: targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
    }

    @Override
    public boolean canUse() {
        LivingEntity attacker = this.mob.getLastHurtByMob();
        if (attacker == null || !attacker.isAlive() || this.mob.getLastHurtByMobTimestamp() == this.timestamp) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isInstance(attacker)) {
                return false;
            }
        }
        // Minecraft also requires that the mob can attack the attacker before taking it as a
        // target; this stub skips that check.
        return true;
    }

    @Override
    public void start() {
        this.targetMob = this.mob.getLastHurtByMob();
        this.mob.setTarget(this.targetMob);
        this.timestamp = this.mob.getLastHurtByMobTimestamp();
    }
}
