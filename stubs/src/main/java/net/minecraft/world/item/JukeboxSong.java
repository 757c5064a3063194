// Stand-in for the host (Minecraft), not the real class: a music disc's song, named only by its key.
package net.minecraft.world.item;

public final class JukeboxSong {
    private JukeboxSong() {}
}
