// Stand-in for the host (Minecraft), not the real class: the heightmap kinds a level computes from its blocks.
package net.minecraft.world.level.levelgen;

public class Heightmap {

    public enum Types {
        /** Any block that is not air. */
        WORLD_SURFACE_WG,
        /** Solid blocks (and fluids), leaves left out. */
        MOTION_BLOCKING_NO_LEAVES
    }
}
