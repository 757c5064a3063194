// Stand-in for the host (NeoForge), not the real class: the hooks the mod calls, answered from the level's rules.
package net.neoforged.neoforge.event;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class EventHooks {
    /** The level's mob-griefing rule; the entity may be null. */
    public static boolean canEntityGrief(Level level, Entity entity) {
        return level.isMobGriefing();
    }

    public static SpawnGroupData finalizeMobSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        return mob.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }
}
