// Stand-in for the host (Minecraft), not the real class: sends the mob straight to a place through its move control (no pathfinding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class PathNavigation {
    protected final Mob mob;
    private Entity followed;
    private double followSpeed;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.followed = null;
        this.mob.getMoveControl().setWantedPosition(x, y, z, speedModifier);
        return true;
    }

    /** Heads for the entity and keeps up with it until stopped or arrived. */
    public boolean moveTo(Entity entity, double speedModifier) {
        this.followed = entity;
        this.followSpeed = speedModifier;
        this.mob.getMoveControl().setWantedPosition(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
        return true;
    }

    public boolean isDone() {
        return !this.mob.getMoveControl().hasWanted();
    }

    public void stop() {
        this.followed = null;
        if (this.mob.getMoveControl().hasWanted()) {
            this.mob.getMoveControl().stop();
        }
    }

    public void tick() {
        if (this.followed != null) {
            if (!this.followed.isAlive() || this.isDone()) {
                this.followed = null;
            } else {
                this.mob.getMoveControl().setWantedPosition(this.followed.getX(), this.followed.getY(),
                    this.followed.getZ(), this.followSpeed);
            }
        }
    }

    public void setCanFloat(boolean canFloat) {
    }
}
