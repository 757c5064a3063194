// Stand-in for the host (Minecraft), not the real class: the placement types the mod names.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
    /** Solid ground below, and room for the feet. */
    SpawnPlacementType ON_GROUND = (level, pos, type) ->
        level.getBlockState(pos.below()).isSolid() && !level.getBlockState(pos).isSolid();
}
