// Stand-in for the host (Minecraft), not the real class: the upper or lower half a block sits in.
package net.minecraft.world.level.block.state.properties;

public enum Half {
    TOP,
    BOTTOM
}
