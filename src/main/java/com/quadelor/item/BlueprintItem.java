/*
 * Captures a box of blocks into a compact sketch stored on the item stack, then rebuilds it
 * elsewhere from the player's inventory. Sneak-clicks go through handleSelection, which keeps the
 * first corner in the CORNER component until a second click turns the box into a BLUEPRINT
 * component of palette ids and per-cell indices. Plain clicks go through stamp. It reads that
 * component and makes one pass to count materials and reject bad targets. It then takes the items
 * and makes a second pass, in the same cell order, to place blocks. World changes and messages
 * happen on the server; the client side only reports success.
 */
package com.quadelor.item;

import com.quadelor.registry.ModComponents;
import com.quadelor.registry.ModSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Blueprint — two-step capture/stamp tool. Sneak-use a first block to anchor a
 * corner, sneak-use a second to capture the box between them; then right-click
 * a block to stamp the sketch back into the world against the clicked face.
 * The captured blueprint stays on the item after stamping, and a failed stamp
 * leaves it untouched.
 */
public class BlueprintItem extends Item {

    /** Largest permitted edge, in blocks. Bigger selections are rejected outright. */
    public static final int MAX_EDGE = 12;

    public BlueprintItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        BlockPos pos = context.getClickedPos();

        // Without a player there is no inventory to pay from or to message, so the click is left
        // to other handlers.
        if (player == null) return InteractionResult.PASS;

        // Sneaking always means selection, even when a blueprint is already stored, so a second
        // capture replaces the stored one. The client answers SUCCESS so the hand swings while the
        // server does the work.
        if (player.isSecondaryUseActive()) {
            return level.isClientSide ? InteractionResult.SUCCESS : handleSelection(level, player, stack, pos);
        }

        ModComponents.Blueprint blueprint = stack.get(ModComponents.BLUEPRINT.get());
        // With nothing captured, a plain click only shows a hint on the server, and it consumes
        // the click on both sides so the block's own use does not run.
        if (blueprint == null) {
            if (!level.isClientSide) say(player, "message.quadelor.blueprint_empty", ChatFormatting.GRAY);
            return InteractionResult.CONSUME;
        }
        // The stamp origin is the block next to the clicked face: clicking the top of a block at
        // y=64 puts the sketch's lowest layer at y=65.
        return level.isClientSide ? InteractionResult.SUCCESS
                : stamp(level, player, stack, blueprint, pos.relative(context.getClickedFace()));
    }

    /** Sneak-click: anchor the first corner, or capture the region on the second click. */
    private InteractionResult handleSelection(Level level, Player player, ItemStack stack, BlockPos pos) {
        // The first corner is only a pending position on the stack; it is cleared after a capture
        // or a rejected size.
        BlockPos corner = stack.get(ModComponents.CORNER.get());
        if (corner == null) {
            stack.set(ModComponents.CORNER.get(), pos);
            say(player, "message.quadelor.blueprint_corner", ChatFormatting.AQUA);
            playPen(level, pos);
            return InteractionResult.CONSUME;
        }

        // Edges are inclusive: corners at x=2 and x=5 give sx=4, and clicking the same block twice
        // gives a 1x1x1 box.
        int sx = Math.abs(pos.getX() - corner.getX()) + 1;
        int sy = Math.abs(pos.getY() - corner.getY()) + 1;
        int sz = Math.abs(pos.getZ() - corner.getZ()) + 1;
        // An edge of 12 passes and 13 fails; the pending corner is dropped so the next sneak-click
        // starts over.
        if (sx > MAX_EDGE || sy > MAX_EDGE || sz > MAX_EDGE) {
            stack.remove(ModComponents.CORNER.get());
            player.displayClientMessage(Component.translatable("message.quadelor.blueprint_too_big", MAX_EDGE)
                    .withStyle(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }

        // min is the most negative corner, whichever corner was clicked first, and every offset
        // below is measured from it.
        BlockPos min = new BlockPos(Math.min(pos.getX(), corner.getX()),
                Math.min(pos.getY(), corner.getY()), Math.min(pos.getZ(), corner.getZ()));

        // Walk the region once, building the palette as we meet new ids.
        List<String> palette = new ArrayList<>();
        // lookup maps an id to its palette index; air is seeded as index 0, which stamp later
        // treats as a cell to skip.
        Map<String, Integer> lookup = new HashMap<>();
        palette.add("minecraft:air");
        lookup.put("minecraft:air", 0);
        // cells holds one palette index per block, with x fastest, then z, then y, so a cell's
        // list position is (y*sz + z)*sx + x; stamp relies on this exact order.
        List<Integer> cells = new ArrayList<>(sx * sy * sz);
        for (int y = 0; y < sy; y++) {
            for (int z = 0; z < sz; z++) {
                for (int x = 0; x < sx; x++) {
                    BlockState state = level.getBlockState(min.offset(x, y, z));
                    // Blocks with a block entity are stored as air, so their contents are never
                    // captured or copied.
                    String id = state.hasBlockEntity() || state.isAir()
                            ? "minecraft:air" : BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
                    // computeIfAbsent appends an unseen id and returns its new index: stone then
                    // dirt get 1 and 2, and later repeats reuse those indices.
                    cells.add(lookup.computeIfAbsent(id, key -> {
                        palette.add(key);
                        return palette.size() - 1;
                    }));
                }
            }
        }

        // Only ids are kept, not block state properties, so orientation and similar state is lost
        // and stamping places default states.
        ModComponents.Blueprint blueprint = new ModComponents.Blueprint(sx, sy, sz, palette, cells);
        // Removing the corner and overwriting any older blueprint leaves the item in the captured
        // state.
        stack.remove(ModComponents.CORNER.get());
        stack.set(ModComponents.BLUEPRINT.get(), blueprint);
        player.displayClientMessage(Component.translatable("message.quadelor.blueprint_captured",
                sx, sy, sz, blueprint.solidCount()).withStyle(ChatFormatting.GREEN), true);
        playPen(level, min);
        return InteractionResult.CONSUME;
    }

    /** Stamp the blueprint with its most-negative cell at {@code origin}. */
    private InteractionResult stamp(Level level, Player player, ItemStack stack,
                                    ModComponents.Blueprint blueprint, BlockPos origin) {
        // Creative players skip the material check and payment and get a shorter cooldown.
        boolean creative = player.getAbilities().instabuild;

        // Resolve the palette to concrete blocks, treating anything unknown or
        // without an item form (e.g. fluids) as empty space.
        List<Block> blocks = new ArrayList<>(blueprint.palette().size());
        for (String id : blueprint.palette()) {
            ResourceLocation key = ResourceLocation.tryParse(id);
            Block block = key == null ? Blocks.AIR : BuiltInRegistries.BLOCK.get(key);
            // Air also has no item form, so it maps to null here, and every null entry is skipped
            // in both passes.
            blocks.add(block.asItem() == Items.AIR ? null : block);
        }

        // Census the materials the stamp needs, counting occupied target cells. Each cell counts
        // under its item form's block, so blocks that share one item (standing and wall torches)
        // are paid for together.
        Map<Block, Integer> needed = new HashMap<>();
        int index = 0;
        int blocked = 0;
        for (int y = 0; y < blueprint.sizeY(); y++) {
            for (int z = 0; z < blueprint.sizeZ(); z++) {
                for (int x = 0; x < blueprint.sizeX(); x++) {
                    int cell = blueprint.cells().get(index++);
                    // Index 0 is air, and an index outside the palette is skipped rather than
                    // throwing, so a malformed component stamps what it can.
                    if (cell <= 0 || cell >= blocks.size() || blocks.get(cell) == null) continue;
                    BlockPos target = origin.offset(x, y, z);
                    // A single out-of-bounds cell aborts the whole stamp before any item is taken
                    // or any block is set.
                    if (!level.isInWorldBounds(target)) {
                        return fail(player, "message.quadelor.blueprint_out_of_bounds");
                    }
                    // Occupied cells are counted as blocked and left alone; only replaceable cells
                    // cost materials.
                    if (!level.getBlockState(target).canBeReplaced()) {
                        blocked++;
                    } else {
                        // A wall torch is counted under the standing torch block, and count and
                        // consume then match it through the torch item.
                        needed.merge(Block.byItem(blocks.get(cell).asItem()), 1, Integer::sum);
                    }
                }
            }
        }
        // When there is nothing to place, because every target is occupied or the sketch holds
        // only skipped cells, the stamp fails with no payment and no cooldown.
        if (needed.isEmpty()) return fail(player, "message.quadelor.blueprint_no_room");

        // Materials are checked and consumed before anything is placed.
        if (!creative) {
            // needed is a HashMap, so when several materials fall short, which one is reported
            // depends on its iteration order.
            Block missing = firstMissing(player, needed);
            if (missing != null) {
                // The message shows the shortfall: 10 needed with 4 held reports 6.
                player.displayClientMessage(Component.translatable("message.quadelor.blueprint_missing",
                        needed.get(missing) - count(player, missing), missing.getName())
                        .withStyle(ChatFormatting.RED), true);
                return InteractionResult.CONSUME;
            }
            // Payment happens only after every material passes the check, so consume never runs
            // short.
            needed.forEach((block, count) -> consume(player, block, count));
        }

        // Place pass — re-walk in the same order to get each cell's block back.
        index = 0;
        int placed = 0;
        for (int y = 0; y < blueprint.sizeY(); y++) {
            for (int z = 0; z < blueprint.sizeZ(); z++) {
                for (int x = 0; x < blueprint.sizeX(); x++) {
                    int cell = blueprint.cells().get(index++);
                    if (cell <= 0 || cell >= blocks.size() || blocks.get(cell) == null) continue;
                    BlockPos target = origin.offset(x, y, z);
                    // The replaceable check is repeated per cell, and only cells actually set here
                    // count toward placed; blocked comes from the census.
                    if (!level.getBlockState(target).canBeReplaced()) continue;
                    // setBlockAndUpdate notifies neighbours and syncs the change to clients.
                    level.setBlockAndUpdate(target, blocks.get(cell).defaultBlockState());
                    placed++;
                }
            }
        }

        // The cooldown is 10 ticks in creative and 60 ticks, three seconds, otherwise; the
        // blueprint stays on the stack for reuse.
        player.getCooldowns().addCooldown(this, creative ? 10 : 60);
        playPen(level, origin);
        player.displayClientMessage(Component.translatable("message.quadelor.blueprint_stamped",
                placed, blocked).withStyle(ChatFormatting.GREEN), true);
        return InteractionResult.CONSUME;
    }

    /**
     * Returns the first block held in a smaller quantity than needed, or null when every need is
     * covered.
     */
    private Block firstMissing(Player player, Map<Block, Integer> needed) {
        for (Map.Entry<Block, Integer> entry : needed.entrySet()) {
            if (count(player, entry.getKey()) < entry.getValue()) return entry.getKey();
        }
        return null;
    }

    /**
     * Sums matching items across the main inventory list only, so offhand and armor slots are not
     * counted; consume scans the same list.
     */
    private int count(Player player, Block block) {
        int total = 0;
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == block.asItem()) total += stack.getCount();
        }
        return total;
    }

    /**
     * Shrinks matching stacks in inventory order until count items are gone; the caller has
     * already confirmed the total is held.
     */
    private void consume(Player player, Block block, int count) {
        int remaining = count;
        for (ItemStack stack : player.getInventory().items) {
            if (remaining <= 0) return;
            if (stack.getItem() == block.asItem()) {
                int take = Math.min(remaining, stack.getCount());
                stack.shrink(take);
                remaining -= take;
            }
        }
    }

    /**
     * The tooltip follows the item's state: captured size and solid count, a pending-corner
     * notice, or a usage hint.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        ModComponents.Blueprint blueprint = stack.get(ModComponents.BLUEPRINT.get());
        if (blueprint != null) {
            tooltip.add(Component.translatable("tooltip.quadelor.blueprint_size",
                    blueprint.sizeX(), blueprint.sizeY(), blueprint.sizeZ()).withStyle(ChatFormatting.GRAY));
            tooltip.add(Component.translatable("tooltip.quadelor.blueprint_blocks",
                    blueprint.solidCount()).withStyle(ChatFormatting.DARK_GRAY));
        } else if (stack.has(ModComponents.CORNER.get())) {
            tooltip.add(Component.translatable("tooltip.quadelor.blueprint_pending")
                    .withStyle(ChatFormatting.AQUA));
        } else {
            tooltip.add(Component.translatable("tooltip.quadelor.blueprint_hint")
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    /**
     * The glint marks a stack that holds a captured blueprint.
     */
    @Override
    public boolean isFoil(ItemStack stack) {
        return stack.has(ModComponents.BLUEPRINT.get());
    }

    /**
     * A failure still consumes the click, so the clicked block's own use does not run.
     */
    private InteractionResult fail(Player player, String key) {
        say(player, key, ChatFormatting.RED);
        return InteractionResult.CONSUME;
    }

    /**
     * Passing true sends the message to the action bar instead of chat.
     */
    private static void say(Player player, String key, ChatFormatting style) {
        player.displayClientMessage(Component.translatable(key).withStyle(style), true);
    }

    /**
     * A null player plays the sound to everyone nearby, the user included.
     */
    private static void playPen(Level level, BlockPos pos) {
        level.playSound(null, pos, ModSounds.PEN_SKETCH.get(), SoundSource.PLAYERS, 0.7f, 1.1f);
    }
}
