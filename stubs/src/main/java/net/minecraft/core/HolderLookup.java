// Stand-in for the host (Minecraft), not the real class: only the Provider type saved data takes.
package net.minecraft.core;

public interface HolderLookup {

    interface Provider {
    }
}
