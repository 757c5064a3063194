// Stand-in for the host (Minecraft), not the real class: the difficulty where a mob spawns.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty difficulty) {
    }
}
