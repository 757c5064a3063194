// Stand-in for the host (Minecraft), not the real class: why a mob is being spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL,
    STRUCTURE,
    MOB_SUMMONED,
    SPAWN_EGG
}
