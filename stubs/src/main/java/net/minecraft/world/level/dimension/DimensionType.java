// Stand-in for the host (Minecraft), not the real class: a dimension type's build limits (its data's min_y and height).
package net.minecraft.world.level.dimension;

public record DimensionType(int minY, int height) {
}
