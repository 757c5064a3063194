// Stand-in for the host (Minecraft), not the real class: item rarity (colours the name only).
package net.minecraft.world.item;

public enum Rarity {
    UNCOMMON,
    RARE,
    EPIC
}
