/*
 * Checks the mod's blocks in a fresh level per test: landOn rests a block on stone, drops a player
 * from a set height above it and returns where the player settles after 40 ticks, so the tests can
 * compare the collision a player feels with the bounds that getShape reports. The other tests
 * check where scribbles may stay, the particles the doorway emits and when its faces are hidden.
 */
package com.quadelor.block;

import static com.quadelor.TestHost.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.TestHost;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** The shapes, ground rules, particles and face culling of the mod's own blocks. */
class BlocksTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own empty level and
     * blocks never carry over.
     */
    private final ServerLevel level = TestHost.level();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /** Where a player let go at the given height above the block comes to rest. */
    private double landOn(Block block, double drop, boolean sneaking) {
        set(level, pos, block);
        set(level, pos.below(), Blocks.STONE);
        // TestHost.player stands the player on the block's top; the moveTo below then lifts it to
        // the drop height.
        ServerPlayer player = TestHost.player(level, pos, ModItems.GRAPHITE.get());
        player.setShiftKeyDown(sneaking);
        player.moveTo(0.5, pos.getY() + drop, 0.5, 0, 0);
        // Forty ticks is enough to fall and settle; the result is measured from the block's
        // bottom, so 0.0 means the player fell through onto the stone below.
        TestHost.tick(level, 40);
        // Discarding keeps the player out of the next landOn call in the same test; its last
        // position is still read afterwards.
        player.discard();
        return player.getY() - pos.getY();
    }

    @Test
    void inkVatIsHollowAndScaffoldHoldsOnlyThoseAbove() {
        // The vat's outline is a full cube, yet a player stops at 0.75, so its collision shape is
        // lower than what getShape reports.
        assertEquals(0.75, landOn(ModBlocks.INK_VAT.get(), 2.0, false), 1e-6);
        assertEquals(new AABB(0, 0, 0, 1, 1, 1).toString(),
                ModBlocks.INK_VAT.get().defaultBlockState().getShape(level, pos).bounds().toString());

        // From 2.0 above, a walking player stands on top (1.0), a sneaking one drops through to
        // the stone (0.0), and one starting at 0.5, already inside the block, also drops through.
        assertEquals(1.0, landOn(ModBlocks.SKETCH_SCAFFOLD.get(), 2.0, false), 1e-6);
        assertEquals(0.0, landOn(ModBlocks.SKETCH_SCAFFOLD.get(), 2.0, true), 1e-6);
        assertEquals(0.0, landOn(ModBlocks.SKETCH_SCAFFOLD.get(), 0.5, false), 1e-6);
        assertEquals(new AABB(0, 0, 0, 1, 1, 1).toString(), ModBlocks.SKETCH_SCAFFOLD.get().defaultBlockState().getShape(level, pos).bounds().toString());
        // A sketch block has no collision at all, so the player ends on the stone.
        assertEquals(0.0, landOn(ModBlocks.SKETCH_BLOCK.get(), 2.0, false), 1e-6);
    }

    @Test
    void manuscriptStandIsItsOwnShape() {
        // 0.875 is 14/16, the same height as the top of the stand's outline below.
        assertEquals(0.875, landOn(ModBlocks.MANUSCRIPT_STAND.get(), 2.0, false), 1e-6);
        BlockState stand = ModBlocks.MANUSCRIPT_STAND.get().defaultBlockState();
        assertEquals(new AABB(1 / 16.0, 0, 1 / 16.0, 15 / 16.0, 14 / 16.0, 15 / 16.0).toString(), stand.getShape(level, pos).bounds().toString());
        assertFalse(stand.isFaceSturdy(level, pos, Direction.UP));
    }

    @Test
    void scribblesGrowOnlyOnDraftGround() {
        BlockState scribbles = ModBlocks.SCRIBBLES.get().defaultBlockState();
        set(level, pos.below(), ModBlocks.BLANK_CANVAS.get());
        // Blank canvas below counts as ground the scribbles can stay on.
        assertTrue(scribbles.canSurvive(level, pos));
        set(level, pos, ModBlocks.SCRIBBLES.get());
        set(level, pos.below(), Blocks.STONE);
        // Over stone they cannot survive, and setBlockAndUpdate's neighbour update has already
        // cleared the placed scribbles to air.
        assertFalse(scribbles.canSurvive(level, pos));
        assertTrue(level.getBlockState(pos).isAir());
        assertEquals(0.5, scribbles.getShape(level, pos).bounds().maxY, 1e-9);
    }

    @Test
    void doorwayGlowsAndHidesFacesBetweenPanels() {
        BlockState doorway = ModBlocks.SKETCHED_DOORWAY.get().defaultBlockState();
        // A fixed seed makes the particle count repeatable; the level records each particle as a
        // string in level.events.
        ModBlocks.SKETCHED_DOORWAY.get().animateTick(doorway, level, pos, RandomSource.create(1));
        assertEquals(2, level.events.stream().filter(e -> e.startsWith("particle minecraft:end_rod")).count());
        // Against another doorway the shared face is skipped, but not against a different block.
        assertTrue(doorway.skipRendering(doorway, Direction.EAST));
        assertFalse(doorway.skipRendering(ModBlocks.BLANK_CANVAS.get().defaultBlockState(), Direction.EAST));
    }
}
