// Stand-in for the host (Minecraft), not the real class: the fluid in a block; this host has none, so every one is empty.
package net.minecraft.world.level.material;

public final class FluidState {

    public static final FluidState EMPTY = new FluidState();

    private FluidState() {
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }
}
