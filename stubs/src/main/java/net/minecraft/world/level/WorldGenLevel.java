// Stand-in for the host (Minecraft), not the real class: the level a feature is placed into.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
