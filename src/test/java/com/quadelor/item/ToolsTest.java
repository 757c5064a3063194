/*
 * Drives the mod's hand tools by clicking blocks and attacking mobs as a test player. Each test
 * then checks the blocks that changed, entities spawned near the origin, the tool's wear and
 * cooldown, the InteractionResult returned and the last chat message. The quill inks sketch
 * blocks, opens canvas doorways and summons bosses. The pen inks a 3 by 3 square or sketches on
 * draft terrain, and hands other blocks to the quill's handling. The eraser steps draft blocks
 * down, and the inkwell summons a Blot. A boss summon is refused while one is already near.
 */
package com.quadelor.item;

import static com.quadelor.TestHost.click;
import static com.quadelor.TestHost.fill;
import static com.quadelor.TestHost.lastMessage;
import static com.quadelor.TestHost.player;
import static com.quadelor.TestHost.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.TestHost;
import com.quadelor.entity.BlotEntity;
import com.quadelor.entity.IllustratorEntity;
import com.quadelor.entity.InkGolemEntity;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEffects;
import com.quadelor.registry.ModEntities;
import com.quadelor.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** The quill, pen, eraser, masterstroke and summons, and the tool tooltips. */
class ToolsTest {

    private final ServerLevel level = TestHost.level();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Finds entities of the given type in the block at pos grown by 8 on every side, which is a 17
     * block cube.
     */
    private <T extends net.minecraft.world.entity.Entity> List<T> near(Class<T> type) {
        return level.getEntitiesOfClass(type, new AABB(pos).inflate(8.0));
    }

    @Test
    void quillInksSketchesAndSummonsTheGolem() {
        ServerPlayer player = player(level, pos.above(), ModItems.ARCHITECTS_QUILL.get());
        set(level, pos, ModBlocks.SKETCH_BLOCK.get());
        // Inking a sketch block into draftstone costs one point of wear and returns CONSUME.
        assertEquals(InteractionResult.CONSUME, click(player, pos));
        assertTrue(level.getBlockState(pos).is(ModBlocks.DRAFTSTONE.get()));
        assertEquals(1, player.getMainHandItem().getDamageValue());

        BlockPos canvas = new BlockPos(4, 64, 0);
        set(level, canvas.below(), ModBlocks.INK_BLOCK.get());
        set(level, canvas, ModBlocks.BLANK_CANVAS.get());
        // A blank canvas on an ink block makes a golem standing where the ink block was. Both
        // blocks are removed and the quill takes two more points of wear, going from 1 to 3.
        click(player, canvas);
        assertEquals(1, near(InkGolemEntity.class).size());
        assertEquals(canvas.getY() - 1, near(InkGolemEntity.class).get(0).getY(), 1e-9);
        assertTrue(level.getBlockState(canvas).isAir() && level.getBlockState(canvas.below()).isAir());
        assertEquals(3, player.getMainHandItem().getDamageValue());
        assertTrue(player.getCooldowns().isOnCooldown(ModItems.ARCHITECTS_QUILL.get()));

        // A second golem within 64 blocks is refused, with the blocks and the quill left as they are.
        ServerPlayer other = player(level, pos.above(), ModItems.ARCHITECTS_QUILL.get());
        set(level, canvas.below(), ModBlocks.INK_BLOCK.get());
        set(level, canvas, ModBlocks.BLANK_CANVAS.get());
        assertEquals(InteractionResult.FAIL, click(other, canvas));
        assertEquals(Component.translatable("message.quadelor.boss_already_present").getString(), lastMessage(other));
        // An unresolved translation would show its raw key, which starts with "message.".
        assertFalse(lastMessage(other).startsWith("message."));
        assertTrue(level.getBlockState(canvas).is(ModBlocks.BLANK_CANVAS.get()));
        assertEquals(0, other.getMainHandItem().getDamageValue());
        assertEquals(1, near(InkGolemEntity.class).size());
    }

    @Test
    void quillOpensDoorwaysOfFourToThirtySixCanvas() {
        ServerPlayer player = player(level, pos.above(), ModItems.ARCHITECTS_QUILL.get());
        // Each pair is a cluster size and a 1 if a doorway should open: 3 and 37 are refused, 4
        // and 36 open. Canvas is laid in rows of six along x, stacking upward, so 36 fills a 6 by
        // 6 square and 37 starts a seventh row. Starting x at size times 10 keeps the clusters
        // apart.
        for (int[] sizes : new int[][]{{3, 0}, {4, 1}, {36, 1}, {37, 0}}) {
            BlockPos start = new BlockPos(sizes[0] * 10, 70, 20);
            for (int i = 0; i < sizes[0]; i++) {
                set(level, start.offset(i % 6, i / 6, 0), ModBlocks.BLANK_CANVAS.get());
            }
            // Cleared so that the page-turn check sees only the sounds from this click.
            level.events.clear();
            int damage = player.getMainHandItem().getDamageValue();
            click(player, start, Direction.NORTH);
            boolean opened = sizes[1] == 1;
            assertEquals(opened, level.getBlockState(start).is(ModBlocks.SKETCHED_DOORWAY.get()), "cluster of " + sizes[0]);
            // The last canvas laid sits at ((n - 1) % 6, (n - 1) / 6), for example (5, 5) when n
            // is 36, and shows the whole cluster turned.
            assertEquals(opened, level.getBlockState(start.offset((sizes[0] - 1) % 6, (sizes[0] - 1) / 6, 0))
                    .is(ModBlocks.SKETCHED_DOORWAY.get()));
            // Opening a doorway costs four points of wear. A refusal costs nothing and plays the
            // page-turn sound instead.
            assertEquals(damage + (opened ? 4 : 0), player.getMainHandItem().getDamageValue());
            assertEquals(!opened, level.events.contains("sound minecraft:item.book.page_turn"), level.events.toString());
        }
    }

    @Test
    void quillBreaksWhenWornOut() {
        ServerPlayer player = player(level, pos.above(), ModItems.ARCHITECTS_QUILL.get());
        // One more point of wear from inking the sketch breaks the quill and empties the hand.
        // With instabuild on, the replacement quill takes no wear.
        player.getMainHandItem().setDamageValue(127);
        set(level, pos, ModBlocks.SKETCH_BLOCK.get());
        click(player, pos);
        assertTrue(player.getMainHandItem().isEmpty());
        player.getAbilities().instabuild = true;
        player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(ModItems.ARCHITECTS_QUILL.get()));
        set(level, pos, ModBlocks.SKETCH_BLOCK.get());
        click(player, pos);
        assertEquals(0, player.getMainHandItem().getDamageValue());
    }

    @Test
    void penInksTheSquareOnTheClickedFaceAndSketchesOnTerrain() {
        ServerPlayer player = player(level, pos.above(2), ModItems.AUTHORS_PEN.get());
        fill(level, pos.offset(-2, 0, -2), pos.offset(2, 0, 2), ModBlocks.SKETCH_BLOCK.get());
        // Clicking the top face inks the 3 by 3 square centred on pos in the x–z plane. The
        // corners (1,-1) and (-1,1) change, while (2,0), outside the square, stays a sketch block.
        click(player, pos, Direction.UP);
        assertTrue(level.getBlockState(pos.offset(1, 0, -1)).is(ModBlocks.DRAFTSTONE.get()));
        assertTrue(level.getBlockState(pos.offset(-1, 0, 1)).is(ModBlocks.DRAFTSTONE.get()));
        assertTrue(level.getBlockState(pos.offset(2, 0, 0)).is(ModBlocks.SKETCH_BLOCK.get()));
        assertTrue(player.getCooldowns().isOnCooldown(ModItems.AUTHORS_PEN.get()));
        // While on cooldown the pen returns PASS, and 40 ticks clear the cooldown.
        assertEquals(InteractionResult.PASS, click(player, pos.offset(2, 0, 0)));
        TestHost.tick(level, 40);
        assertFalse(player.getCooldowns().isOnCooldown(ModItems.AUTHORS_PEN.get()));

        // A wall clicked on its side is inked in its own plane.
        BlockPos wall = new BlockPos(10, 70, 0);
        fill(level, wall.offset(0, -1, -1), wall.offset(0, 1, 1), ModBlocks.SKETCH_BLOCK.get());
        // Clicking the east face of a wall in the y–z plane inks the square in that plane, checked
        // at its corner (0,1,1).
        click(player, wall, Direction.EAST);
        assertTrue(level.getBlockState(wall.offset(0, 1, 1)).is(ModBlocks.DRAFTSTONE.get()));

        // Draft terrain gets a new sketch block on the clicked face, blocked faces fall to the quill.
        TestHost.tick(level, 40);
        BlockPos ground = new BlockPos(20, 64, 0);
        set(level, ground, ModBlocks.RULED_PAPER_BLOCK.get());
        // Ruled paper counts as draft terrain here, so the pen places a sketch block on the
        // clicked face.
        click(player, ground, Direction.UP);
        assertTrue(level.getBlockState(ground.above()).is(ModBlocks.SKETCH_BLOCK.get()));
        TestHost.tick(level, 20);
        set(level, ground.above(), Blocks.STONE);
        // With the face above covered by stone, the pen has nothing to sketch and the click
        // passes.
        assertEquals(InteractionResult.PASS, click(player, ground, Direction.UP));

        // Anything else goes to the quill: canvas over ink still builds a golem, and the pen never wears.
        BlockPos canvas = new BlockPos(30, 64, 0);
        set(level, canvas.below(), ModBlocks.INK_BLOCK.get());
        set(level, canvas, ModBlocks.BLANK_CANVAS.get());
        // Through the quill's handling the pen builds the golem, yet its own wear stays at 0.
        click(player, canvas);
        assertEquals(1, level.getEntitiesOfClass(InkGolemEntity.class, new AABB(canvas).inflate(2)).size());
        assertEquals(0, player.getMainHandItem().getDamageValue());
    }

    @Test
    void eraserErasesDraftBlocksAndPassesOnOthers() {
        ServerPlayer player = player(level, pos.above(), ModItems.ERASER.get());
        set(level, pos, ModBlocks.DRAFTSTONE_BRICKS.get());
        // Bricks step down to sketch and then sketch steps down to air, at one point of wear each.
        // Stone is refused with no wear.
        click(player, pos);
        assertTrue(level.getBlockState(pos).is(ModBlocks.SKETCH_BLOCK.get()));
        click(player, pos);
        assertTrue(level.getBlockState(pos).isAir());
        assertEquals(2, player.getMainHandItem().getDamageValue());
        set(level, pos, Blocks.STONE);
        assertEquals(InteractionResult.PASS, click(player, pos));
        assertEquals(2, player.getMainHandItem().getDamageValue());
    }

    @Test
    void masterstrokeSmudgesWhatItHitsAndAlwaysGlints() {
        // The doodle stands 1.5 blocks east, within reach of the player at pos.
        Mob target = TestHost.spawn(level, ModEntities.DOODLE.get(), 1.5, 64, 0.5);
        ServerPlayer player = player(level, pos, ModItems.MASTERSTROKE.get());
        player.attack(target);
        assertTrue(target.hasEffect(ModEffects.SMUDGED));
        assertTrue(target.getHealth() < target.getMaxHealth());
        // A plain new stack with no enchantments still glints.
        assertTrue(ModItems.MASTERSTROKE.get().isFoil(new ItemStack(ModItems.MASTERSTROKE.get())));
    }

    @Test
    void inkwellSummonsOneBlotAndIsUsedUp() {
        ServerPlayer player = player(level, pos.above(), ModItems.OVERFLOWING_INKWELL.get());
        set(level, pos, Blocks.STONE);
        // Only an ink block takes the inkwell. The Blot stands on top of the block and the single
        // inkwell is used up.
        assertEquals(InteractionResult.PASS, click(player, pos));
        set(level, pos, ModBlocks.INK_BLOCK.get());
        click(player, pos);
        assertEquals(1, near(BlotEntity.class).size());
        assertEquals(pos.getY() + 1.0, near(BlotEntity.class).get(0).getY(), 1e-9);
        assertTrue(player.getMainHandItem().isEmpty());

        ServerPlayer creative = player(level, pos.above(), ModItems.OVERFLOWING_INKWELL.get());
        creative.getAbilities().instabuild = true;
        // A creative player is refused as well while the first Blot is in range. Once that Blot is
        // discarded the summon works and the creative stack is kept.
        assertEquals(InteractionResult.FAIL, click(creative, pos));
        assertEquals(Component.translatable("message.quadelor.boss_already_present").getString(), lastMessage(creative));
        near(BlotEntity.class).get(0).discard();
        click(creative, pos);
        assertEquals(1, near(BlotEntity.class).size());
        assertEquals(1, creative.getMainHandItem().getCount());
    }

    @Test
    void quillOnTheMasterpieceSummonsTheIllustrator() {
        ServerPlayer player = player(level, pos.above(), ModItems.ARCHITECTS_QUILL.get());
        set(level, pos, ModBlocks.UNFINISHED_MASTERPIECE.get());
        // The masterpiece block is removed, the Illustrator appears and the quill goes on
        // cooldown.
        click(player, pos);
        assertTrue(level.getBlockState(pos).isAir());
        assertEquals(1, near(IllustratorEntity.class).size());
        assertTrue(player.getCooldowns().isOnCooldown(ModItems.ARCHITECTS_QUILL.get()));

        set(level, pos, ModBlocks.UNFINISHED_MASTERPIECE.get());
        ServerPlayer other = player(level, pos.above(), ModItems.ERASER.get());
        // The eraser ignores the masterpiece. The pen passes it to the quill's handling, which
        // fails while the first Illustrator is near and leaves the block in place.
        assertEquals(InteractionResult.PASS, click(other, pos));
        other.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(ModItems.AUTHORS_PEN.get()));
        assertEquals(InteractionResult.FAIL, click(other, pos));
        assertTrue(level.getBlockState(pos).is(ModBlocks.UNFINISHED_MASTERPIECE.get()));
    }

    @Test
    void toolTooltipsResolve() {
        for (Item item : new Item[]{ModItems.ARCHITECTS_QUILL.get(), ModItems.AUTHORS_PEN.get(), ModItems.ERASER.get(),
                ModItems.MASTERSTROKE.get(), ModItems.OVERFLOWING_INKWELL.get(), ModItems.DRAFTSMANS_COMPASS.get(),
                ModItems.BLOTTED_HEART.get()}) {
            List<Component> lines = new ArrayList<>();
            // Every tool must add at least one line, and a first line beginning with "tooltip."
            // would be an untranslated key.
            item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
            assertFalse(lines.isEmpty());
            assertFalse(lines.get(0).getString().startsWith("tooltip."), lines.get(0).getString());
        }
    }
}
