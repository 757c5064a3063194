// Stand-in for the host (Minecraft), not the real class: an entity with an owner that is shot and hits things.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    /** Null when it has none or the owner is no longer in this level. */
    public Entity getOwner() {
        if (this.cachedOwner != null && !this.cachedOwner.isRemoved() && this.cachedOwner.level() == this.level()) {
            return this.cachedOwner;
        }
        if (this.ownerUUID != null) {
            for (Entity entity : this.level().getAllEntities()) {
                if (this.ownerUUID.equals(entity.getUUID())) {
                    this.cachedOwner = entity;
                    return entity;
                }
            }
        }
        return null;
    }

    /** The owner if there is one, else the projectile itself. */
    public Entity getEffectSource() {
        Entity owner = this.getOwner();
        return owner != null ? owner : this;
    }

    /** Sets the motion along the direction at the velocity, spread by the inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).normalize().add(
            this.random.nextGaussian() * 0.0075 * inaccuracy,
            this.random.nextGaussian() * 0.0075 * inaccuracy,
            this.random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
        this.setDeltaMovement(direction);
        double horizontal = direction.horizontalDistance();
        this.setYRot((float) Math.toDegrees(Math.atan2(direction.x, direction.z)));
        this.setXRot((float) Math.toDegrees(Math.atan2(direction.y, horizontal)));
    }

    /** Shoots along the shooter's rotation, carrying the shooter's own motion. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRotOffset, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + zRotOffset));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        this.shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getDeltaMovement();
        this.setDeltaMovement(this.getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y,
            shooterMotion.z));
    }

    /** Living, pickable entities other than the owner. */
    protected boolean canHitEntity(Entity target) {
        if (!target.isPickable() || !target.isAlive() || target.isSpectator() || target == this) {
            return false;
        }
        Entity owner = this.getOwner();
        // The owner can never be hit here; Minecraft lets a projectile hit its owner once it has
        // flown clear of the owner's box.
        return owner == null || target != owner;
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) {
            this.onHitEntity((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            this.onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty here; in Minecraft the struck block state gets onProjectileHit, so blocks can react to
     * the hit.
     */
    protected void onHitBlock(BlockHitResult result) {
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        if (this.ownerUUID != null) {
            // Kept as a string; Minecraft writes the owner as a UUID int array and also saves
            // whether the projectile has left its owner.
            tag.putString("Owner", this.ownerUUID.toString());
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Owner")) {
            this.ownerUUID = UUID.fromString(tag.getString("Owner"));
            this.cachedOwner = null;
        }
    }
}
