// Stand-in for the host (Minecraft), not the real class: flies a mob straight to its wanted position at its flying speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void tick() {
        if (this.operation != MoveControl.Operation.MOVE_TO) {
            // One that does not hover gets gravity back and comes down.
            if (!this.hoversInPlace) {
                this.mob.setNoGravity(false);
            }
            return;
        }
        this.mob.setNoGravity(true);
        Vec3 toWanted = new Vec3(this.wantedX - this.mob.getX(), this.wantedY - this.mob.getY(), this.wantedZ - this.mob.getZ());
        double distance = toWanted.length();
        if (distance < 0.5 || ++this.travelTicks > MAX_TRAVEL_TICKS) {
            this.operation = MoveControl.Operation.WAIT;
            this.mob.setDeltaMovement(this.mob.getDeltaMovement().scale(0.5));
            if (!this.hoversInPlace) {
                this.mob.setNoGravity(false);
            }
            return;
        }
        AttributeInstance flying = this.mob.getAttribute(Attributes.FLYING_SPEED);
        double baseSpeed = this.mob.onGround() || flying == null
            ? this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED) : flying.getValue();
        double speed = Math.min(distance, this.speedModifier * baseSpeed);
        // Sets motion directly here; Minecraft's flying control sets the mob's speed and vertical
        // input instead, and goes back to WAIT after each tick it moves.
        this.mob.setDeltaMovement(toWanted.scale(speed / distance));
        float wantedYaw = (float) (Math.toDegrees(Math.atan2(toWanted.z, toWanted.x)) - 90.0);
        // Here maxTurn caps the yaw turn; in Minecraft it caps pitch, and yaw may turn up to 90
        // degrees a tick.
        this.mob.setYRot(rotateTowards(this.mob.getYRot(), wantedYaw, this.maxTurn));
    }

    private static float rotateTowards(float from, float to, float maxStep) {
        float diff = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-maxStep, Math.min(maxStep, diff));
    }
}
