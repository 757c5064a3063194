// Stand-in for the host (Minecraft), not the real class: the spawn rules kept per entity type.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Maps each entity type to its placement, heightmap and spawn predicate.
 */
public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPlacements.Data> DATA_BY_TYPE = new LinkedHashMap<>();

    /** Host side: used by RegisterSpawnPlacementsEvent. */
    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placementType,
            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {
        // A second registration for a type silently replaces the first here, where Minecraft
        // throws.
        DATA_BY_TYPE.put(type, new SpawnPlacements.Data(placementType, heightmap, predicate));
    }

    public static boolean hasPlacement(EntityType<?> type) {
        return DATA_BY_TYPE.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> SpawnPlacements.SpawnPredicate<T> getPredicate(EntityType<T> type) {
        SpawnPlacements.Data data = DATA_BY_TYPE.get(type);
        return data == null ? null : (SpawnPlacements.SpawnPredicate<T>) data.predicate();
    }

    /** A type without rules may spawn anywhere. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level,
            MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        SpawnPlacements.Data data = DATA_BY_TYPE.get(type);
        return data == null || ((SpawnPlacements.SpawnPredicate<T>) data.predicate()).test(type, level, spawnType, pos, random);
    }

    public static int size() {
        return DATA_BY_TYPE.size();
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }

    record Data(SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate) {
    }
}
