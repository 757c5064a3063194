// Stand-in for the host (Minecraft), not the real class: marks the value type of a synched entry.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
