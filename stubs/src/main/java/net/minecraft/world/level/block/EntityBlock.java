// Stand-in for the host (Minecraft), not the real class: marks a block that has a block entity (a container).
package net.minecraft.world.level.block;

public interface EntityBlock {
}
