// Stand-in for the host (Minecraft), not the real class: blocks stored sparsely (air until set), entities, and a log of what it shows.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {

    public static final ResourceKey<Level> OVERWORLD =
            ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    /** What the level was asked to show or send, oldest first: "sound ns:path", "particle ns:path count", "levelEvent id", "entityEvent entityId eventId". */
    public final List<String> events = new ArrayList<>();

    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    /** Columns keyed by x and z, each holding its non-air blocks by y. */
    private final Map<Long, TreeMap<Integer, BlockState>> columns = new HashMap<>();
    /**
     * The game keeps a container's loot table on its block entity; this stub keeps it in the level
     * by packed position instead.
     */
    private final Map<Long, ResourceKey<LootTable>> lootTables = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private boolean mobGriefing = true;
    private Difficulty difficulty = Difficulty.NORMAL;

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean isClientSide) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    // ---- Blocks ----

    @Override
    public BlockState getBlockState(BlockPos pos) {
        TreeMap<Integer, BlockState> column = columns.get(columnKey(pos.getX(), pos.getZ()));
        BlockState state = column == null ? null : column.get(pos.getY());
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    /** No fluids are kept: every block is dry. */
    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /**
     * Stores the state (air clears the cell). Returns false outside the build limits or when nothing
     * changes. With flag 1, neighbours that can no longer survive break in turn.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Unlike the game, a neighbour that can no longer survive is cleared here straight away
        // and drops nothing, and these removals add nothing to events.
        if (!isInWorldBounds(pos)) {
            return false;
        }
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        long key = columnKey(pos.getX(), pos.getZ());
        if (state.isAir()) {
            TreeMap<Integer, BlockState> column = columns.get(key);
            if (column != null) {
                column.remove(pos.getY());
                if (column.isEmpty()) {
                    columns.remove(key);
                }
            }
        } else {
            columns.computeIfAbsent(key, k -> new TreeMap<>()).put(pos.getY(), state);
        }
        if (old.getBlock() != state.getBlock()) {
            lootTables.remove(pos.asLong());
        }
        if ((flags & 1) != 0) {
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.relative(dir);
                BlockState neighbour = getBlockState(next);
                if (!neighbour.isAir() && !neighbour.canSurvive(this, next)) {
                    setBlock(next, Blocks.AIR.defaultBlockState(), 3);
                }
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    @Override
    public int getMinBuildHeight() {
        return dimensionType.minY();
    }

    @Override
    public int getMaxBuildHeight() {
        return dimensionType.minY() + dimensionType.height();
    }

    /**
     * Math.abs makes x or z of -30000000 out of bounds here, while the game accepts that value and
     * rejects only 30000000 and up.
     */
    public boolean isInWorldBounds(BlockPos pos) {
        return pos.getY() >= getMinBuildHeight() && pos.getY() < getMaxBuildHeight()
                && Math.abs(pos.getX()) < 30000000 && Math.abs(pos.getZ()) < 30000000;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        TreeMap<Integer, BlockState> column = columns.get(columnKey(x, z));
        if (column != null) {
            for (Map.Entry<Integer, BlockState> entry : column.descendingMap().entrySet()) {
                if (counts(type, entry.getValue())) {
                    return entry.getKey() + 1;
                }
            }
        }
        return getMinBuildHeight();
    }

    @Override
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
    }

    private static boolean counts(Heightmap.Types type, BlockState state) {
        return switch (type) {
            case WORLD_SURFACE_WG -> !state.isAir();
            case MOTION_BLOCKING_NO_LEAVES -> (state.isSolid() || !state.getFluidState().isEmpty())
                    && !(state.getBlock() instanceof LeavesBlock);
        };
    }

    private static long columnKey(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }

    /** The loot table a generated container at {@code pos} was given; null if none. */
    public ResourceKey<LootTable> getLootTable(BlockPos pos) {
        return lootTables.get(pos.asLong());
    }

    /** Keeps a container's loot table; it goes when the block there changes. */
    public void setLootTable(BlockPos pos, ResourceKey<LootTable> lootTable) {
        lootTables.put(pos.asLong(), lootTable);
    }

    // ---- Entities ----

    /** Adds the entity to this level's list (it sets nothing on the entity). */
    @Override
    public boolean addFreshEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** Takes the entity out of the list (when it is discarded or changes level). */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)) {
                T typed = type.cast(entity);
                if (filter.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    public List<? extends Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) {
                players.add(player);
            }
        }
        return players;
    }

    /** Ticks each entity still in the level, drops the removed ones, then advances the game time. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && entities.contains(entity)) {
                entity.tick();
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.isRemoved()) {
                removeEntity(entity);
            }
        }
        gameTime++;
    }

    // ---- Rules ----

    public boolean isMobGriefing() {
        return mobGriefing;
    }

    public void setMobGriefing(boolean mobGriefing) {
        this.mobGriefing = mobGriefing;
    }

    @Override
    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(difficulty);
    }

    // ---- What the level shows (recorded in events) ----

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound.getLocation());
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        events.add("sound " + sound.getLocation());
    }

    /**
     * Records one particle whatever the side, ignoring position and speed.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        events.add("particle " + particleName(particle) + " 1");
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        events.add("levelEvent " + type);
    }

    /** Records the event and, as this host plays both sides, lets the entity handle it. */
    public void broadcastEntityEvent(Entity entity, byte event) {
        events.add("entityEvent " + entity.getId() + " " + event);
        entity.handleEntityEvent(event);
    }

    protected static String particleName(ParticleOptions particle) {
        return String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()));
    }
}
