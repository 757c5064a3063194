// Stand-in for the host (Minecraft), not the real class: a thrown projectile that flies, falls and hits blocks or entities.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class ThrowableProjectile extends Projectile {
    private static final double GRAVITY = 0.03;

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        this.setPos(x, y, z);
    }

    /** Starts just below the shooter's eyes. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ(), level);
        this.setOwner(shooter);
    }

    protected double getDefaultGravity() {
        return GRAVITY;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.isRemoved()) {
            return;
        }
        Vec3 from = this.position();
        Vec3 motion = this.getDeltaMovement();
        Vec3 to = from.add(motion);
        HitResult hit = this.clipBlocks(from, to);
        if (hit != null) {
            to = hit.getLocation();
        }
        EntityHitResult entityHit = this.findHitEntity(from, to);
        if (entityHit != null) {
            hit = entityHit;
        }
        if (hit != null && !this.level().isClientSide) {
            this.onHit(hit);
        }
        if (this.isRemoved()) {
            return;
        }
        // Rotation is not turned to follow the motion each tick as in Minecraft, so the facing set
        // by shoot stays.
        Vec3 next = this.position().add(this.getDeltaMovement());
        this.setPos(next.x, next.y, next.z);
        double drag = this.isInWater() ? 0.8 : 0.99;
        Vec3 slowed = this.getDeltaMovement().scale(drag);
        this.setDeltaMovement(slowed.x, this.isNoGravity() ? slowed.y : slowed.y - this.getDefaultGravity(), slowed.z);
        this.checkInsideBlocks();
    }

    /** The first block collision box the segment enters, with the face it enters through. */
    private BlockHitResult clipBlocks(Vec3 from, Vec3 to) {
        CollisionContext context = CollisionContext.of(this);
        BlockHitResult best = null;
        double bestDistance = Double.MAX_VALUE;
        double length = from.distanceTo(to);
        int steps = Math.max(1, (int) Math.ceil(length / 0.25));
        java.util.Set<BlockPos> seen = new java.util.HashSet<>();
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double px = from.x + (to.x - from.x) * t;
            double py = from.y + (to.y - from.y) * t;
            double pz = from.z + (to.z - from.z) * t;
            // The sample's block and its neighbours, so corners between samples are not skipped.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos pos = new BlockPos(Mth.floor(px) + dx, Mth.floor(py) + dy, Mth.floor(pz) + dz);
                        if (!seen.add(pos)) {
                            continue;
                        }
                        BlockState state = this.level().getBlockState(pos);
                        if (state.isAir()) {
                            continue;
                        }
                        VoxelShape shape = state.getCollisionShape(this.level(), pos, context);
                        for (AABB box : shape.toAabbs()) {
                            AABB placed = box.move(pos);
                            var at = placed.clip(from, to);
                            if (at.isPresent() && from.distanceToSqr(at.get()) < bestDistance) {
                                bestDistance = from.distanceToSqr(at.get());
                                best = new BlockHitResult(at.get(), faceHit(placed, at.get(), to.subtract(from)), pos, false);
                            }
                        }
                    }
                }
            }
            if (best != null) {
                break;
            }
        }
        return best;
    }

    /** The box face the point lies on, preferring faces that oppose the motion. */
    private static Direction faceHit(AABB box, Vec3 at, Vec3 motion) {
        double eps = 1.0E-4;
        if (motion.y < 0.0 && Math.abs(at.y - box.maxY) < eps) {
            return Direction.UP;
        }
        if (motion.y > 0.0 && Math.abs(at.y - box.minY) < eps) {
            return Direction.DOWN;
        }
        if (motion.x > 0.0 && Math.abs(at.x - box.minX) < eps) {
            return Direction.WEST;
        }
        if (motion.x < 0.0 && Math.abs(at.x - box.maxX) < eps) {
            return Direction.EAST;
        }
        if (motion.z > 0.0 && Math.abs(at.z - box.minZ) < eps) {
            return Direction.NORTH;
        }
        if (motion.z < 0.0 && Math.abs(at.z - box.maxZ) < eps) {
            return Direction.SOUTH;
        }
        return Direction.UP;
    }

    /** The nearest entity it may hit along the segment. */
    private EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        Vec3 motion = to.subtract(from);
        EntityHitResult best = null;
        double bestDistance = Double.MAX_VALUE;
        AABB reach = this.getBoundingBox().expandTowards(motion.x, motion.y, motion.z).inflate(1.0);
        for (Entity entity : this.level().getEntitiesOfClass(Entity.class, reach, other -> other != this)) {
            if (!this.canHitEntity(entity)) {
                continue;
            }
            AABB box = entity.getBoundingBox().inflate(0.3);
            var at = box.contains(from) ? java.util.Optional.of(from) : box.clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < bestDistance) {
                bestDistance = from.distanceToSqr(at.get());
                best = new EntityHitResult(entity, at.get());
            }
        }
        return best;
    }
}
