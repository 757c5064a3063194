// Stand-in for the host (NeoForge), not the real class: posted on the mod bus to set entity types' spawn rules.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    public RegisterSpawnPlacementsEvent() {
    }

    /** REPLACE sets the rule; AND and OR combine the predicate with one already there. */
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType,
            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, RegisterSpawnPlacementsEvent.Operation operation) {
        SpawnPlacements.SpawnPredicate<T> existing = SpawnPlacements.getPredicate(entityType);
        SpawnPlacements.SpawnPredicate<T> combined = predicate;
        if (existing != null && operation == RegisterSpawnPlacementsEvent.Operation.AND) {
            combined = (type, level, reason, pos, random) -> existing.test(type, level, reason, pos, random)
                && predicate.test(type, level, reason, pos, random);
        } else if (existing != null && operation == RegisterSpawnPlacementsEvent.Operation.OR) {
            combined = (type, level, reason, pos, random) -> existing.test(type, level, reason, pos, random)
                || predicate.test(type, level, reason, pos, random);
        }
        SpawnPlacements.register(entityType, placementType, heightmap, combined);
    }

    public enum Operation {
        REPLACE,
        AND,
        OR
    }
}
