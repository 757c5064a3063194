/*
 * Checks the blueprint item end to end. Sneak-clicking two corners captures the box between them
 * into a BLUEPRINT component made of palette names and cell indices. A plain click on a face
 * stamps that capture into the world, paying for each placed block from the inventory unless the
 * player has instabuild. Every check reads the blueprint in the player's main hand, the player's
 * last chat message compared with the resolved translation, the first tooltip line, or the blocks
 * and items that changed.
 */
package com.quadelor.item;

import static com.quadelor.TestHost.click;
import static com.quadelor.TestHost.lastMessage;
import static com.quadelor.TestHost.player;
import static com.quadelor.TestHost.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.TestHost;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModComponents;
import com.quadelor.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The Blueprint's capture, stamp, messages and tooltips. */
class BlueprintTest {

    private final ServerLevel level = TestHost.level();
    /**
     * Holds the blueprint that every helper and check reads.
     */
    private final ServerPlayer player = player(level, new BlockPos(0, 64, -5), ModItems.BLUEPRINT.get());

    private ItemStack blueprint() {
        return player.getMainHandItem();
    }

    private String tooltip() {
        List<Component> lines = new ArrayList<>();
        // Only the first line is compared, and get(0) throws if the item appends none.
        ModItems.BLUEPRINT.get().appendHoverText(blueprint(), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.get(0).getString();
    }

    /**
     * The first sneaking click stores a CORNER and the second one captures. Sneak is released
     * afterwards so that later clicks stamp.
     */
    private void select(BlockPos a, BlockPos b) {
        player.setShiftKeyDown(true);
        click(player, a);
        click(player, b);
        player.setShiftKeyDown(false);
    }

    private static String text(String key, Object... args) {
        // Resolves the key with its arguments to the same string the chat message shows, so the
        // comparisons follow the language file.
        return Component.translatable(key, args).getString();
    }

    /** Captures a 2x1x3 box holding two draftstone and one ink block, corners clicked in either order. */
    private void captureSample() {
        set(level, new BlockPos(11, 64, 12), ModBlocks.DRAFTSTONE.get());
        set(level, new BlockPos(10, 64, 10), ModBlocks.DRAFTSTONE.get());
        set(level, new BlockPos(10, 64, 11), ModBlocks.INK_BLOCK.get());
        // The corners come max first, (11,64,12) then (10,64,10). They span x 10 to 11, y 64 and z
        // 10 to 12, which is six cells.
        select(new BlockPos(11, 64, 12), new BlockPos(10, 64, 10));
    }

    @Test
    void capturesThenStampsPayingForWhatItPlaces() {
        assertEquals(text("tooltip.quadelor.blueprint_hint"), tooltip());
        player.setShiftKeyDown(true);
        click(player, new BlockPos(11, 64, 12));
        assertEquals(text("message.quadelor.blueprint_corner"), lastMessage(player));
        assertEquals(text("tooltip.quadelor.blueprint_pending"), tooltip());
        player.setShiftKeyDown(false);
        // Drops the lone corner so that the sample capture starts from a fresh first click.
        player.getMainHandItem().remove(ModComponents.CORNER.get());

        captureSample();
        ModComponents.Blueprint captured = blueprint().get(ModComponents.BLUEPRINT.get());
        // Air holds index 0 even though the first cell read is draftstone; the other blocks follow
        // in the order they are met.
        assertEquals(List.of("minecraft:air", "quadelor:draftstone", "quadelor:ink_block"), captured.palette());
        // x innermost, then z: (10,10) draftstone, (11,10) air, (10,11) ink, ..., (11,12) draftstone.
        assertEquals(List.of(1, 0, 2, 0, 0, 1), captured.cells());
        // The arguments are the edge lengths 2, 1 and 3 and the 3 non-air blocks. Capturing also
        // clears the corner and makes the item glint.
        assertEquals(text("message.quadelor.blueprint_captured", 2, 1, 3, 3), lastMessage(player));
        assertEquals(text("tooltip.quadelor.blueprint_size", 2, 1, 3), tooltip());
        assertNull(blueprint().get(ModComponents.CORNER.get()));
        assertTrue(blueprint().getItem().isFoil(blueprint()));

        // The sample needs two draftstone and one ink block, so stocks of five and one are left at
        // three and zero after the stamp.
        player.getInventory().add(new ItemStack(ModItems.DRAFTSTONE_ITEM.get(), 5));
        player.getInventory().add(new ItemStack(ModItems.INK_BLOCK_ITEM.get(), 1));
        BlockPos ground = new BlockPos(0, 70, 0);
        set(level, ground, Blocks.STONE);
        // Clicking the top face of (0,70,0) puts the capture's lowest corner at (0,71,0).
        // Draftstone goes there and ink at z + 1, and the air cell at x + 1 stays air.
        click(player, ground, Direction.UP);
        assertTrue(level.getBlockState(ground.above()).is(ModBlocks.DRAFTSTONE.get()));
        assertTrue(level.getBlockState(ground.offset(0, 1, 1)).is(ModBlocks.INK_BLOCK.get()));
        assertTrue(level.getBlockState(ground.offset(1, 1, 0)).isAir());
        // Three blocks placed and none skipped. The blueprint keeps its capture and goes on
        // cooldown.
        assertEquals(text("message.quadelor.blueprint_stamped", 3, 0), lastMessage(player));
        assertEquals(3, player.getInventory().countItem(ModItems.DRAFTSTONE_ITEM.get()));
        assertEquals(0, player.getInventory().countItem(ModItems.INK_BLOCK_ITEM.get()));
        assertTrue(blueprint().has(ModComponents.BLUEPRINT.get()));
        assertTrue(player.getCooldowns().isOnCooldown(ModItems.BLUEPRINT.get()));
    }

    @Test
    void stampSkipsBlockedCellsAndCreativeSkipsMaterials() {
        captureSample();
        player.getAbilities().instabuild = true;
        BlockPos origin = new BlockPos(0, 71, 0);
        set(level, origin, Blocks.STONE);
        // The origin cell (0,71,0) already holds stone and is skipped, so 2 are placed and 1 is
        // skipped. Instabuild means the empty inventory does not matter.
        click(player, origin.below(), Direction.UP);
        assertTrue(level.getBlockState(origin).is(Blocks.STONE));
        assertTrue(level.getBlockState(origin.offset(1, 0, 2)).is(ModBlocks.DRAFTSTONE.get()));
        assertEquals(text("message.quadelor.blueprint_stamped", 2, 1), lastMessage(player));
    }

    @Test
    void refusalsLeaveWorldInventoryAndBlueprintAlone() {
        click(player, new BlockPos(0, 64, 0));
        assertEquals(text("message.quadelor.blueprint_empty"), lastMessage(player));

        // Edges count both corners: 12 fits, 13 does not, and the corner is dropped either way.
        select(new BlockPos(0, 64, 0), new BlockPos(12, 64, 0));
        assertEquals(text("message.quadelor.blueprint_too_big", BlueprintItem.MAX_EDGE), lastMessage(player));
        assertFalse(blueprint().has(ModComponents.CORNER.get()) || blueprint().has(ModComponents.BLUEPRINT.get()));
        select(new BlockPos(0, 64, 0), new BlockPos(11, 64, 0));
        assertTrue(blueprint().has(ModComponents.BLUEPRINT.get()));
        // A single air cell captures as 1 by 1 by 1 with no blocks, and stamping that capture
        // draws the no-room message.
        select(new BlockPos(0, 64, 0), new BlockPos(0, 64, 0));
        assertEquals(text("message.quadelor.blueprint_captured", 1, 1, 1, 0), lastMessage(player));
        click(player, new BlockPos(0, 64, 0));
        assertEquals(text("message.quadelor.blueprint_no_room"), lastMessage(player));

        captureSample();
        // One draftstone is held against a need of two plus an ink block. The message may name
        // either block, and nothing is taken or placed.
        player.getInventory().add(new ItemStack(ModItems.DRAFTSTONE_ITEM.get(), 1));
        click(player, new BlockPos(0, 80, 0), Direction.UP);
        String missing = lastMessage(player);
        assertTrue(missing.equals(text("message.quadelor.blueprint_missing", 1, ModBlocks.DRAFTSTONE.get().getName()))
                || missing.equals(text("message.quadelor.blueprint_missing", 1, ModBlocks.INK_BLOCK.get().getName())), missing);
        assertTrue(missing.contains("Draftstone") || missing.contains("Ink Block"), missing);
        assertEquals(1, player.getInventory().countItem(ModItems.DRAFTSTONE_ITEM.get()));
        assertTrue(level.getBlockState(new BlockPos(0, 81, 0)).isAir());

        player.getAbilities().instabuild = true;
        // Stamping onto the top of the highest buildable block puts the capture over the build
        // limit. Instabuild rules out missing materials as the cause.
        click(player, new BlockPos(0, level.getMaxBuildHeight() - 1, 0), Direction.UP);
        assertEquals(text("message.quadelor.blueprint_out_of_bounds"), lastMessage(player));
        assertTrue(level.getBlockState(new BlockPos(0, level.getMaxBuildHeight() - 1, 2)).isAir());
    }

    @Test
    void blocksSharingOneItemFormArePaidForTogether() {
        // Like standing and wall torches, both blocks of the sample take the draftstone item here.
        Item inkItem = Item.BY_BLOCK.put(ModBlocks.INK_BLOCK.get(), ModItems.DRAFTSTONE_ITEM.get());
        try {
            captureSample();
            // All three blocks now cost draftstone, so two items fall one short, and the missing
            // message names draftstone.
            player.getInventory().add(new ItemStack(ModItems.DRAFTSTONE_ITEM.get(), 2));
            click(player, new BlockPos(0, 80, 0), Direction.UP);
            assertEquals(text("message.quadelor.blueprint_missing", 1, ModBlocks.DRAFTSTONE.get().getName()), lastMessage(player));
            assertEquals(2, player.getInventory().countItem(ModItems.DRAFTSTONE_ITEM.get()));
            assertTrue(level.getBlockState(new BlockPos(0, 81, 0)).isAir());
        } finally {
            Item.BY_BLOCK.put(ModBlocks.INK_BLOCK.get(), inkItem);
        }
    }
}
