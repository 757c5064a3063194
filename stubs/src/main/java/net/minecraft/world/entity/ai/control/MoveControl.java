// Stand-in for the host (Minecraft), not the real class: walks a mob straight toward a wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    /** Ticks spent on one wanted position before giving up on it (nothing plans around walls). */
    protected static final int MAX_TRAVEL_TICKS = 200;

    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected MoveControl.Operation operation = MoveControl.Operation.WAIT;
    protected int travelTicks;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public boolean hasWanted() {
        return this.operation == MoveControl.Operation.MOVE_TO;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        this.operation = MoveControl.Operation.MOVE_TO;
        this.travelTicks = 0;
    }

    /** Drops the wanted position and stops walking. */
    public void stop() {
        this.operation = MoveControl.Operation.WAIT;
        Vec3 motion = this.mob.getDeltaMovement();
        this.mob.setDeltaMovement(0.0, motion.y, 0.0);
    }

    public void tick() {
        if (this.operation != MoveControl.Operation.MOVE_TO) {
            return;
        }
        double dx = this.wantedX - this.mob.getX();
        double dz = this.wantedZ - this.mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.25 || ++this.travelTicks > MAX_TRAVEL_TICKS) {
            this.stop();
            return;
        }
        double speed = Math.min(distance, this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        Vec3 motion = this.mob.getDeltaMovement();
        this.mob.setDeltaMovement(dx / distance * speed, motion.y, dz / distance * speed);
        this.mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        // Walks into a wall a step cannot climb: jump.
        if (this.mob.horizontalCollision && this.mob.onGround()) {
            this.mob.jumpFromGround();
        }
    }

    public enum Operation {
        WAIT,
        MOVE_TO
    }
}
