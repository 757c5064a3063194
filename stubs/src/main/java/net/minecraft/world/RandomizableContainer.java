// Stand-in for the host (Minecraft), not the real class: a container filled from a loot table when first opened.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;

public interface RandomizableContainer {

    /**
     * Gives the container block at {@code pos} the loot table, with a seed drawn from {@code random};
     * the level keeps the table (Level.getLootTable). Nothing happens where no container stands.
     */
    static void setBlockEntityLootTable(ServerLevelAccessor level, RandomSource random, BlockPos pos,
            ResourceKey<LootTable> lootTable) {
        if (level.getBlockState(pos).hasBlockEntity()) {
            random.nextLong();
            level.getLevel().setLootTable(pos, lootTable);
        }
    }
}
