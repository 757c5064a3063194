/*
 * Builds a small ruin that follows the ground on a 5×5 patch, refusing patches with too much
 * relief or a bad footing. One pass samples the surface height of each column into an array, and
 * floorAt turns those heights into positions so every piece sits on its own column. Pieces are
 * placed in a fixed order: floor, pedestal and post, wall, chest, then plants. Plants go last so
 * their air check skips cells already taken.
 */
package com.quadelor.world;

import com.mojang.serialization.Codec;
import com.quadelor.block.ScribblesBlock;
import com.quadelor.block.SketchBlock;
import com.quadelor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Remnant Ruins: a small ruin on a 5×5 patch of ground with a draftstone and
 * ruled-paper floor, an inkwell on a plank pedestal, a fence post with a
 * drafting lamp, a crumbling wall of sketch blocks, a loot chest and some
 * scribbles and doodle blossoms.
 *
 * <p>The ruin follows the ground; a patch with too much relief is refused.
 */
public class RemnantRuinFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Namespaced key of the chest loot table; the pencil monolith's optional chest uses this same
     * key.
     */
    public static final ResourceKey<LootTable> REMNANT_LOOT = ResourceKey.create(
            Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("quadelor", "chests/remnant"));

    private static final int HALF = 2;
    private static final int SPAN = HALF * 2 + 1;
    /**
     * Highest minus lowest sampled surface may be at most 4; heights 64 and 69 give 5 and the spot
     * is refused.
     */
    private static final int MAX_SPREAD = 4;

    public RemnantRuinFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos origin = context.origin();

        // Heights are stored here, not re-queried, so every later placement uses the terrain as it
        // was before the ruin changed it.
        int[] surf = new int[SPAN * SPAN];
        int minSurf = Integer.MAX_VALUE, maxSurf = Integer.MIN_VALUE, lowX = origin.getX(), lowZ = origin.getZ();
        for (int dx = -HALF; dx <= HALF; dx++) {
            for (int dz = -HALF; dz <= HALF; dz++) {
                int y = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, origin.getX() + dx, origin.getZ() + dz);
                surf[index(dx, dz)] = y;
                if (y < minSurf) { minSurf = y; lowX = origin.getX() + dx; lowZ = origin.getZ() + dz; }
                maxSurf = Math.max(maxSurf, y);
            }
        }
        if (maxSurf - minSurf > MAX_SPREAD) return false;
        // Keeps the floor above the bottom of the world and leaves four blocks of headroom over
        // the highest column for the wall and fixtures.
        if (minSurf <= level.getMinBuildHeight() + 1 || maxSurf + 4 >= level.getMaxBuildHeight()) return false;

        BlockPos base = new BlockPos(lowX, minSurf, lowZ);
        // The lowest column must have a non-air block under it and no fluid at or below it.
        if (level.getBlockState(base.below()).isAir()
                || !level.getFluidState(base).isEmpty() || !level.getFluidState(base.below()).isEmpty()) {
            return false;
        }

        BlockState planks = ModBlocks.INKWOOD_PLANKS.get().defaultBlockState();
        BlockState draft  = ModBlocks.DRAFTSTONE.get().defaultBlockState();
        BlockState sketch = ModBlocks.SKETCH_BLOCK.get().defaultBlockState();
        BlockState ruled  = ModBlocks.RULED_PAPER_BLOCK.get().defaultBlockState();

        // Scrap floor one block below the surface; outer corners are sometimes left out.
        for (int dx = -HALF; dx <= HALF; dx++) {
            for (int dz = -HALF; dz <= HALF; dz++) {
                // Each of the four corners is left out with one chance in two.
                if (Math.abs(dx) == HALF && Math.abs(dz) == HALF && rnd.nextBoolean()) continue;
                BlockPos floor = floorAt(origin, surf, dx, dz);
                // About one floor block in four is ruled paper, the rest draftstone.
                BlockState scrap = rnd.nextInt(4) == 0 ? ruled : draft;
                // floorAt gives the first free position above the ground, so below() replaces the
                // top ground block itself.
                setBlock(level, floor.below(), scrap);
            }
        }
        // Plank pedestal with an inkwell, and a fence post with a drafting lamp.
        BlockPos pedestal = floorAt(origin, surf, -1, 0);
        setBlock(level, pedestal, planks);
        setBlock(level, pedestal.above(), ModBlocks.INKWELL_BLOCK.get().defaultBlockState());
        BlockPos post = floorAt(origin, surf, 1, -1);
        setBlock(level, post, ModBlocks.INKWOOD_FENCE.get().defaultBlockState());
        setBlock(level, post.above(), ModBlocks.DRAFTING_LAMP.get().defaultBlockState());

        // Crumbling wall: three columns along one randomly chosen edge.
        Direction toward = Direction.Plane.HORIZONTAL.getRandomDirection(rnd);
        // The wall runs across the chosen edge.
        Direction across = toward.getClockWise();
        for (int i = 0; i < 3; i++) {
            // Offsets are HALF toward the edge and -1, 0, 1 across it; NORTH with EAST across
            // gives (-1,-2), (0,-2), (1,-2).
            int dx = toward.getStepX() * (HALF) + across.getStepX() * (i - 1);
            int dz = toward.getStepZ() * (HALF) + across.getStepZ() * (i - 1);
            BlockPos w = floorAt(origin, surf, dx, dz);
            for (int y = 0; y < 3; y++) {
                // Each of the three layers is skipped with one chance in three, so a column may be
                // empty.
                if (rnd.nextInt(3) == 0) continue; // crumbled away
                // Only the bottom layer can be draftstone, with one chance in two.
                BlockState wall = y == 0 && rnd.nextBoolean() ? draft : sketch;
                setBlock(level, w.above(y), wall);
            }
        }

        // Loot chest with a random facing.
        BlockPos chestPos = floorAt(origin, surf, 0, 1);
        setBlock(level, chestPos, Blocks.CHEST.defaultBlockState()
                .setValue(ChestBlock.FACING, Direction.Plane.HORIZONTAL.getRandomDirection(rnd)));
        // The chest block must be set first so a block entity exists to take the loot table.
        RandomizableContainer.setBlockEntityLootTable(level, rnd, chestPos, REMNANT_LOOT);

        // Overgrowth: up to four scribbles or blossoms where they can survive.
        BlockState scribbles = ModBlocks.SCRIBBLES.get().defaultBlockState();
        BlockState blossom   = ModBlocks.DOODLE_BLOSSOM.get().defaultBlockState();
        int planted = 0;
        // At most eight attempts, ending early once four plants are placed; cells may repeat.
        for (int i = 0; i < 8 && planted < 4; i++) {
            int dx = rnd.nextInt(SPAN) - HALF;
            int dz = rnd.nextInt(SPAN) - HALF;
            BlockPos at = floorAt(origin, surf, dx, dz);
            BlockState plant = rnd.nextInt(4) == 0 ? blossom : scribbles;
            // Cells already taken by the pedestal, post, wall or chest are no longer air and get
            // skipped.
            if (level.getBlockState(at).isAir() && level.getFluidState(at).isEmpty()
                    && plant.canSurvive(level, at)) {
                setBlock(level, at, plant);
                planted++;
            }
        }
        return true;
    }

    // Row-major surface indexing over the 5x5 neighborhood.
    private static int index(int dx, int dz) {
        // The corner (-2,-2) maps to 0, the centre to 12 and (2,2) to 24.
        return (dx + HALF) * SPAN + (dz + HALF);
    }

    /**
     * Uses origin, not the lowest column, as the centre, matching how surf was sampled.
     */
    private BlockPos floorAt(BlockPos origin, int[] surf, int dx, int dz) {
        return new BlockPos(origin.getX() + dx, surf[index(dx, dz)], origin.getZ() + dz);
    }
}
