// Stand-in for the host (Minecraft), not the real class: position, box, motion with block collision, ticks, save/load.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private static final double EPSILON = 1.0E-7;
    /** Ticks a portal stays shut for an entity that just used one. */
    private static final int PORTAL_COOLDOWN = 300;

    private final EntityType<?> type;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    protected final SynchedEntityData entityData;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private AABB bb;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public float fallDistance;
    private boolean removed;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private boolean silent;
    private int portalCooldown;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.bb = makeBoundingBox();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public int getId() {
        return this.id;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public Level level() {
        return this.level;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    // --- position and motion ---

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public Vec3 position() {
        return new Vec3(this.x, this.y, this.z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(this.x, this.y, this.z);
    }

    public double getRandomX(double scale) {
        return this.x + this.getBbWidth() * (2.0 * this.random.nextDouble() - 1.0) * scale;
    }

    public double getRandomY() {
        return this.y + this.getBbHeight() * this.random.nextDouble();
    }

    public double getRandomZ(double scale) {
        return this.z + this.getBbWidth() * (2.0 * this.random.nextDouble() - 1.0) * scale;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = makeBoundingBox();
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void moveTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** Turns the entity to face a point. */
    public void lookAt(double targetX, double targetY, double targetZ) {
        double dx = targetX - this.x;
        double dy = targetY - this.getEyeY();
        double dz = targetZ - this.z;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Neither angle is wrapped into the -180 to 180 range here, while Minecraft's Entity wraps
        // both; this version also takes plain coordinates rather than an anchor and a vector.
        this.yRot = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        this.xRot = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
    }

    public AABB getBoundingBox() {
        return this.bb;
    }

    protected AABB makeBoundingBox() {
        double half = this.getBbWidth() / 2.0;
        return new AABB(this.x - half, this.y, this.z - half, this.x + half, this.y + this.getBbHeight(), this.z + half);
    }

    public float getBbWidth() {
        return this.type.getWidth();
    }

    public float getBbHeight() {
        return this.type.getHeight();
    }

    public float getEyeHeight() {
        return this.type.getEyeHeight();
    }

    public double getEyeY() {
        return this.y + this.getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(this.x, this.getEyeY(), this.z);
    }

    public boolean onGround() {
        return this.onGround;
    }

    public boolean isNoGravity() {
        return this.noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isShiftKeyDown() {
        return this.shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isDescending() {
        return this.isShiftKeyDown();
    }

    public boolean isPassenger() {
        // Always false in this stub, which has no riding; Minecraft's Entity gives true while the
        // entity rides a vehicle.
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    /** Whether projectiles and the like can strike it. */
    public boolean isPickable() {
        return false;
    }

    public boolean isInWater() {
        // Any non-empty fluid in the block at the entity's feet counts here, lava included;
        // Minecraft's Entity reports a flag that its tick sets from water touching the whole box.
        return !this.level.getBlockState(this.blockPosition()).getFluidState().isEmpty();
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.x, other.y, other.z);
    }

    /** Height the entity climbs without jumping when it walks into something. */
    public float maxUpStep() {
        return 0.0F;
    }

    /**
     * Moves by the given amount, stopped by block collision shapes; sets onGround and the collision
     * flags, counts fall distance, then lets the blocks the box touches act on it.
     */
    public void move(Vec3 delta) {
        AABB box = this.getBoundingBox();
        List<AABB> shapes = collisionBoxes(box.expandTowards(delta.x, delta.y, delta.z).inflate(EPSILON));
        Vec3 moved = collide(box, delta, shapes);
        boolean blockedHorizontally = Math.abs(moved.x - delta.x) > EPSILON || Math.abs(moved.z - delta.z) > EPSILON;
        boolean landing = delta.y < 0.0 && Math.abs(moved.y - delta.y) > EPSILON;
        float step = this.maxUpStep();
        if (step > 0.0F && blockedHorizontally && (this.onGround || landing)) {
            // Try climbing: up by the step height, across, then back down onto what is there.
            List<AABB> stepShapes = collisionBoxes(box.expandTowards(delta.x, step, delta.z).inflate(EPSILON));
            double up = collideAxis(1, box, step, stepShapes);
            AABB raised = box.move(0.0, up, 0.0);
            double across = collideAxis(0, raised, delta.x, stepShapes);
            raised = raised.move(across, 0.0, 0.0);
            double along = collideAxis(2, raised, delta.z, stepShapes);
            raised = raised.move(0.0, 0.0, along);
            double down = collideAxis(1, raised, -up + Math.min(delta.y, 0.0), stepShapes);
            if (across * across + along * along > moved.x * moved.x + moved.z * moved.z + EPSILON) {
                moved = new Vec3(across, up + down, along);
            }
        }

        this.x += moved.x;
        this.y += moved.y;
        this.z += moved.z;
        this.bb = makeBoundingBox();

        boolean blockedX = Math.abs(moved.x - delta.x) > EPSILON;
        boolean blockedZ = Math.abs(moved.z - delta.z) > EPSILON;
        this.horizontalCollision = blockedX || blockedZ;
        this.verticalCollision = Math.abs(moved.y - delta.y) > EPSILON;
        this.onGround = this.verticalCollision && delta.y < 0.0;

        if (this.onGround) {
            if (this.fallDistance > 0.0F) {
                this.causeFallDamage(this.fallDistance, 1.0F, this.damageSources().fall());
            }
            this.fallDistance = 0.0F;
        } else if (moved.y < 0.0) {
            this.fallDistance -= (float) moved.y;
        }

        Vec3 motion = this.deltaMovement;
        this.deltaMovement = new Vec3(blockedX ? 0.0 : motion.x, this.verticalCollision ? 0.0 : motion.y,
            blockedZ ? 0.0 : motion.z);
        this.checkInsideBlocks();
    }

    /** Each block's collision boxes (world coordinates) that reach into the area. */
    protected List<AABB> collisionBoxes(AABB area) {
        // Only block shapes are gathered here; Minecraft's collision search also includes entities
        // that have collision boxes, such as boats, and the world border.
        List<AABB> boxes = new ArrayList<>();
        CollisionContext context = CollisionContext.of(this);
        int minX = Mth.floor(area.minX);
        int maxX = Mth.floor(area.maxX);
        // One row lower, for shapes taller than a block.
        int minY = Mth.floor(area.minY) - 1;
        int maxY = Mth.floor(area.maxY);
        int minZ = Mth.floor(area.minZ);
        int maxZ = Mth.floor(area.maxZ);
        for (int bx = minX; bx <= maxX; bx++) {
            for (int by = minY; by <= maxY; by++) {
                for (int bz = minZ; bz <= maxZ; bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = this.level.getBlockState(pos);
                    if (state.isAir()) {
                        continue;
                    }
                    VoxelShape shape = state.getCollisionShape(this.level, pos, context);
                    if (shape.isEmpty()) {
                        continue;
                    }
                    for (AABB part : shape.toAabbs()) {
                        AABB placed = part.move(pos);
                        if (placed.intersects(area)) {
                            boxes.add(placed);
                        }
                    }
                }
            }
        }
        return boxes;
    }

    private static Vec3 collide(AABB box, Vec3 delta, List<AABB> shapes) {
        // The order is always y, then x, then z here; after y, Minecraft's Entity resolves
        // whichever of x and z has the larger magnitude first, so sliding at corners can end
        // differently.
        double dy = collideAxis(1, box, delta.y, shapes);
        box = box.move(0.0, dy, 0.0);
        double dx = collideAxis(0, box, delta.x, shapes);
        box = box.move(dx, 0.0, 0.0);
        double dz = collideAxis(2, box, delta.z, shapes);
        return new Vec3(dx, dy, dz);
    }

    private static boolean overlaps(double minA, double maxA, double minB, double maxB) {
        return maxA > minB + EPSILON && minA < maxB - EPSILON;
    }

    /** min x, y, z then max x, y, z, so an axis (0 = x, 1 = y, 2 = z) indexes its bounds. */
    private static double[] bounds(AABB box) {
        return new double[]{box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ};
    }

    /** How far the box may move along the axis before it meets a shape it overlaps on the other two. */
    private static double collideAxis(int axis, AABB box, double d, List<AABB> shapes) {
        double[] b = bounds(box);
        int u = (axis + 1) % 3;
        int v = (axis + 2) % 3;
        for (AABB shape : shapes) {
            if (d == 0.0) {
                break;
            }
            double[] o = bounds(shape);
            if (!overlaps(o[u], o[u + 3], b[u], b[u + 3]) || !overlaps(o[v], o[v + 3], b[v], b[v + 3])) {
                continue;
            }
            if (d > 0.0 && o[axis] >= b[axis + 3] - EPSILON) {
                d = Math.min(d, o[axis] - b[axis + 3]);
            } else if (d < 0.0 && o[axis + 3] <= b[axis] + EPSILON) {
                d = Math.max(d, o[axis + 3] - b[axis]);
            }
        }
        return d;
    }

    /** Calls entityInside on every non-air block the box is in; stops once the entity leaves its level. */
    protected void checkInsideBlocks() {
        AABB box = this.getBoundingBox().inflate(-1.0E-5);
        Level start = this.level;
        for (int bx = Mth.floor(box.minX); bx <= Mth.floor(box.maxX); bx++) {
            for (int by = Mth.floor(box.minY); by <= Mth.floor(box.maxY); by++) {
                for (int bz = Mth.floor(box.minZ); bz <= Mth.floor(box.maxZ); bz++) {
                    if (this.removed || this.level != start) {
                        return;
                    }
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = this.level.getBlockState(pos);
                    if (!state.isAir()) {
                        state.entityInside(this.level, pos, this);
                    }
                }
            }
        }
    }

    // --- ticking ---

    public void tick() {
        this.baseTick();
    }

    public void baseTick() {
        // This stub only counts ticks, the portal cooldown and the drop below the world;
        // Minecraft's baseTick also handles fire, water and lava contact, and portal travel.
        this.tickCount++;
        if (this.portalCooldown > 0) {
            this.portalCooldown--;
        }
        if (this.y < this.level.getMinBuildHeight() - 64) {
            this.onBelowWorld();
        }
    }

    protected void onBelowWorld() {
        this.discard();
    }

    // --- damage, removal ---

    public DamageSources damageSources() {
        return DAMAGE_SOURCES;
    }

    /** Plain entities take no damage. */
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public boolean isAlive() {
        return !this.removed;
    }

    /** Marks it removed and takes it out of its level. */
    public void discard() {
        if (!this.removed) {
            this.removed = true;
            this.level.removeEntity(this);
        }
    }

    public void kill() {
        this.discard();
    }

    // --- events, sound, names ---

    public void handleEntityEvent(byte id) {
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!this.silent && sound != null) {
            this.level.playSound(null, this.x, this.y, this.z, sound, this.getSoundSource(), volume, pitch);
        }
    }

    public Component getName() {
        return this.customName != null ? this.customName : this.type.getDescription();
    }

    public Component getDisplayName() {
        return this.getName();
    }

    public void setCustomName(Component name) {
        this.customName = name;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    // --- portals and dimensions ---

    public boolean isOnPortalCooldown() {
        return this.portalCooldown > 0;
    }

    public void setPortalCooldown() {
        this.portalCooldown = PORTAL_COOLDOWN;
    }

    /** Leaves its level, enters the transition's level at its position, then runs the post-transition. */
    public Entity changeDimension(DimensionTransition transition) {
        ServerLevel to = transition.newLevel();
        // The same object moves and is returned here; Minecraft's Entity creates a copy in the new
        // level, removes this one and returns the copy.
        if (this.level != to) {
            this.level.removeEntity(this);
            this.level = to;
            this.moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
            this.setDeltaMovement(transition.speed());
            to.addFreshEntity(this);
        } else {
            this.moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
            this.setDeltaMovement(transition.speed());
        }
        this.fallDistance = 0.0F;
        if (transition.postDimensionTransition() != null) {
            transition.postDimensionTransition().onTransition(this);
        }
        return this;
    }

    // --- save and load ---

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // These keys differ from Minecraft's format, which stores position, motion and rotation as
        // lists under Pos, Motion and Rotation, the UUID as an int array and the custom name as
        // JSON text.
        tag.putDouble("PosX", this.x);
        tag.putDouble("PosY", this.y);
        tag.putDouble("PosZ", this.z);
        tag.putDouble("MotionX", this.deltaMovement.x);
        tag.putDouble("MotionY", this.deltaMovement.y);
        tag.putDouble("MotionZ", this.deltaMovement.z);
        tag.putFloat("Yaw", this.yRot);
        tag.putFloat("Pitch", this.xRot);
        tag.putFloat("FallDistance", this.fallDistance);
        tag.putBoolean("OnGround", this.onGround);
        tag.putBoolean("NoGravity", this.noGravity);
        tag.putInt("PortalCooldown", this.portalCooldown);
        tag.putString("UUID", this.uuid.toString());
        if (this.customName != null) {
            tag.putString("CustomName", this.customName.getString());
        }
        this.addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        this.moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
        this.deltaMovement = new Vec3(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        this.fallDistance = tag.getFloat("FallDistance");
        this.onGround = tag.getBoolean("OnGround");
        this.noGravity = tag.getBoolean("NoGravity");
        this.portalCooldown = tag.getInt("PortalCooldown");
        if (tag.contains("UUID")) {
            this.uuid = UUID.fromString(tag.getString("UUID"));
        }
        if (tag.contains("CustomName")) {
            this.setCustomName(Component.literal(tag.getString("CustomName")));
        }
        this.readAdditionalSaveData(tag);
    }

    public void addAdditionalSaveData(CompoundTag tag) {
    }

    public void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.id + " at " + String.format("%.2f, %.2f, %.2f", this.x, this.y, this.z) + "]";
    }
}
