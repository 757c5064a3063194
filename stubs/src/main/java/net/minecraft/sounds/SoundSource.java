// Stand-in for the host (Minecraft), not the real class: the sound categories the mod uses.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS
}
