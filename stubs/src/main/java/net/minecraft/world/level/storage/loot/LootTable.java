// Stand-in for the host (Minecraft), not the real class: a loot table, named by its key only (loot is never rolled here).
package net.minecraft.world.level.storage.loot;

public class LootTable {

    private LootTable() {
    }
}
