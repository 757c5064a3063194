// Stand-in for the host (Minecraft), not the real class: the pose held while using an item.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    DRINK
}
