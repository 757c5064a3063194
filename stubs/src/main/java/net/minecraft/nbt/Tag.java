// Stand-in for the host (Minecraft), not the real class: what a compound or list can hold.
package net.minecraft.nbt;

public interface Tag {

    /** The type id of the tag (10 for a compound, 9 for a list). */
    byte getId();
}
