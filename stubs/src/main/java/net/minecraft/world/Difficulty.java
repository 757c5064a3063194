// Stand-in for the host (Minecraft), not the real class: the game difficulty.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    NORMAL
}
