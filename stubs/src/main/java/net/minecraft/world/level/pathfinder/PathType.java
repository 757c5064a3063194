// Stand-in for the host (Minecraft), not the real class: kinds of path cells a mob may weigh (no pathfinding here).
package net.minecraft.world.level.pathfinder;

public enum PathType {
    DANGER_FIRE
}
