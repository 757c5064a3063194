package com.quadelor.world;

import com.mojang.serialization.Codec;
import com.quadelor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** A shallow bowl of ink blocks with a feathered fringe of inked ground and splats. */
public class InkPoolFeature extends Feature<NoneFeatureConfiguration> {

    public InkPoolFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    private static final double FEATHER = 2.25; // outer fringe radius as a multiple of the bowl radius
    private static final int MAX_SPREAD = 4;

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos origin = context.origin();

        int radiusX = 2 + rnd.nextInt(3);   // 2..4
        int radiusZ = 2 + rnd.nextInt(3);   // 2..4
        int depth = 2 + rnd.nextInt(2);     // 2..3

        // Site survey: find the lowest ground within the widest possible footprint.
        int half = Math.max(radiusX, radiusZ);
        // The survey covers only the bowl's reach. Fringe columns beyond it are checked one by one
        // further down.
        int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
        int lx = origin.getX(), lz = origin.getZ();
        for (int ox = -half; ox <= half; ox++) {
            for (int oz = -half; oz <= half; oz++) {
                int h = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG,
                        origin.getX() + ox, origin.getZ() + oz);
                if (h < minY) { minY = h; lx = origin.getX() + ox; lz = origin.getZ() + oz; }
                maxY = Math.max(maxY, h);
            }
        }
        // Skip steep ground, sites too close to the world floor, and water.
        if (maxY - minY > MAX_SPREAD || minY - depth <= level.getMinBuildHeight() + 1) return false;
        BlockPos low = new BlockPos(lx, minY, lz);
        // minY is the first air, so low.below() is the ground of the lowest column. It must be
        // solid and dry.
        if (!level.getFluidState(low).isEmpty() || !level.getFluidState(low.below()).isEmpty()
                || !level.getBlockState(low.below()).isSolid()) return false;

        BlockState ink = ModBlocks.INK_BLOCK.get().defaultBlockState();
        BlockState splat = ModBlocks.INK_SPLAT.get().defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();
        // This is the top ground block of the lowest column, and the bowl is dug down from this
        // height in every column.
        int surfaceY = minY - 1;
        // For radius 3: ceil(3 × 2.25) = 7 blocks each way.
        int outerX = (int) Math.ceil(radiusX * FEATHER);
        int outerZ = (int) Math.ceil(radiusZ * FEATHER);
        boolean placed = false;

        for (int ox = -outerX; ox <= outerX; ox++) {
            for (int oz = -outerZ; oz <= outerZ; oz++) {
                // Offsets are scaled by the radii, so r2 <= 1 marks the elliptical bowl.
                double nx = ox / (double) radiusX, nz = oz / (double) radiusZ;
                double r2 = nx * nx + nz * nz;
                if (r2 > FEATHER * FEATHER) continue;

                int x = origin.getX() + ox, z = origin.getZ() + oz;

                if (r2 <= 1.0) {
                    // The bowl. One block deep at the rim, deepest at the centre.
                    int bowl = 1 + (int) Math.round((depth - 1) * Math.sqrt(1.0 - r2));
                    int ceiling = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z);
                    // Clearing stops below minY + MAX_SPREAD. With the spread capped there, that
                    // opens even the tallest allowed column.
                    for (int y = surfaceY + 1; y < Math.min(ceiling, minY + MAX_SPREAD); y++)
                        setBlock(level, new BlockPos(x, y, z), air);     // clear the space above the pool
                    for (int d = 0; d < bowl; d++)
                        setBlock(level, new BlockPos(x, surfaceY - d, z), ink);
                    // The origin column has r2 = 0, so this is always reached once the survey
                    // passes.
                    placed = true;
                    continue;
                }

                // Outer feather: inked banks near the bowl, with the occasional splat further out.
                double t = Math.sqrt(r2);
                // Example: at t = 1.5, ruin = 0.75 / 1.25 = 0.6.
                double ruin = (FEATHER - t) / (FEATHER - 1.0);   // 1 at the bowl edge, 0 at the outer edge
                // Banks are inked only where t < 1.25, two times in three. Otherwise a splat is
                // kept with chance ruin², which is 0.36 at t = 1.5.
                boolean surface = t < FEATHER - 1.0 && rnd.nextInt(3) != 0;
                if (!surface && rnd.nextFloat() >= ruin * ruin) continue;

                int h = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z);
                if (Math.abs(h - minY) > MAX_SPREAD) continue;   // skip ground far from the pool level
                if (surface) {
                    BlockPos bank = new BlockPos(x, h - 1, z);
                    // h - 1 is the top block, and it is inked only if solid.
                    if (level.getBlockState(bank).isSolid()) setBlock(level, bank, ink);
                } else {
                    BlockPos p = new BlockPos(x, h, z);
                    // Splats go only into dry air where the block can stand.
                    if (level.getBlockState(p).isAir() && level.getFluidState(p).isEmpty()
                            && splat.canSurvive(level, p))
                        setBlock(level, p, splat);
                }
            }
        }
        return placed;
    }
}
