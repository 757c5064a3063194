/*
 * Builds a randomly shaped obelisk at one placement point. place surveys the 5x5 foot on the
 * world-surface heightmap and rejects sites that are steep, wet, unsupported or too close to the
 * build limits. It then stacks horizontal layers upward from the lowest surveyed height. Each
 * layer's radius and shape come from its height band, inLayer trims the square of offsets to that
 * shape, and a drift offset carried between layers shifts later layers sideways.
 */
package com.quadelor.world;

import com.mojang.serialization.Codec;
import com.quadelor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The Graphite Spire: a tall draftstone obelisk that drifts a little as it
 * climbs, with a splayed foot and a graphite tip.
 */
public class GraphiteSpireFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Radius of the two foot layers and half-width of the surveyed square, so the survey covers
     * exactly the widest layers.
     */
    private static final int FOOT_HALF = 2;   // 5x5 splayed base
    /**
     * Applied to each axis separately; a step that would push driftX or driftZ beyond two blocks
     * from the origin column is dropped.
     */
    private static final int MAX_DRIFT = 2;   // drift allowance as the spire climbs
    /**
     * The site is rejected when the highest and lowest surveyed surface heights differ by 5 or
     * more.
     */
    private static final int MAX_SPREAD = 4;

    public GraphiteSpireFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos origin = context.origin();

        // Survey the foot and reject steep sites; the spire sits at the lowest height.
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        int lowX = origin.getX();
        int lowZ = origin.getZ();
        for (int dx = -FOOT_HALF; dx <= FOOT_HALF; dx++) {
            for (int dz = -FOOT_HALF; dz <= FOOT_HALF; dz++) {
                int h = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG,
                        origin.getX() + dx, origin.getZ() + dz);
                if (h < minY) {
                    minY = h;
                    lowX = origin.getX() + dx;
                    lowZ = origin.getZ() + dz;
                }
                maxY = Math.max(maxY, h);
            }
        }
        if (maxY - minY > MAX_SPREAD) {
            return false;
        }

        BlockPos base = new BlockPos(origin.getX(), minY, origin.getZ());
        BlockPos low = new BlockPos(lowX, minY, lowZ);
        // Gives 10 to 18 layers.
        int height = 10 + rnd.nextInt(9);
        // Rejects a base within two blocks of the world bottom, or one where base Y plus height
        // reaches max build height minus 1.
        if (base.getY() <= level.getMinBuildHeight() + 2
                || base.getY() + height >= level.getMaxBuildHeight() - 1) {
            return false;
        }
        // Support and liquid are checked only at the lowest surveyed column, the one that sets the
        // spire's Y.
        if (!level.getBlockState(low.below()).isSolid()
                || !level.getFluidState(low).isEmpty()
                || !level.getFluidState(low.below()).isEmpty()) {
            return false;
        }

        BlockState draftstone = ModBlocks.DRAFTSTONE.get().defaultBlockState();
        BlockState hatched = ModBlocks.HATCHED_DRAFTSTONE.get().defaultBlockState();
        BlockState ore = ModBlocks.GRAPHITE_ORE.get().defaultBlockState();
        BlockState graphite = ModBlocks.GRAPHITE_BLOCK.get().defaultBlockState();

        // Shape bands: splayed foot, square shaft, rounded upper shaft, graphite point.
        int footTop = 2;
        // For height 10 the bands are foot 0-1, square shaft 2-5, rounded shaft 6-7 and point 8-9;
        // for height 18, bodyTop is 12 and the point is 16-17.
        int bodyTop = Math.max(footTop + 1, height * 2 / 3);
        int pointStart = height - 2;

        int driftX = 0;
        int driftZ = 0;
        for (int y = 0; y < height; y++) {
            int radius;
            boolean rounded;
            if (y < footTop) {
                radius = FOOT_HALF; // splayed foot
                rounded = true;
            } else if (y < bodyTop) {
                radius = 1;         // narrow shaft
                rounded = false;
            } else if (y < pointStart) {
                radius = 1;         // rounded upper shaft
                rounded = true;
            } else {
                radius = 0;         // converging point
                rounded = false;
            }

            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (!inLayer(dx, dz, radius, rounded)) {
                        continue;
                    }
                    // Roll 0 gives ore (1 in 10), 1-2 hatched draftstone (2 in 10), 3-9 plain
                    // draftstone; the roll is drawn even in the point.
                    int roll = rnd.nextInt(10);
                    BlockState state;
                    if (roll == 0) {
                        state = ore;
                    } else if (roll <= 2) {
                        state = hatched;
                    } else {
                        state = draftstone;
                    }
                    if (y >= pointStart) {
                        state = graphite;
                    }
                    BlockPos at = base.offset(driftX + dx, y, driftZ + dz);
                    setBlock(level, at, state);
                    // Settle the foot into the ground at the base.
                    if (y == 0) {
                        // This ground course uses undrifted offsets, which match layer 0 because
                        // drift is still zero there.
                        setBlock(level, base.offset(dx, -1, dz), draftstone);
                    }
                }
            }

            // Now and then drift the axis by one block.
            if (y + 1 < pointStart && rnd.nextInt(4) == 0) {
                // The drift chosen after layer y moves layer y + 1, and the test above stops it
                // before the point, so both point layers stand on the last shaft layer's axis.
                int step = rnd.nextBoolean() ? 1 : -1;
                if (rnd.nextBoolean()) {
                    if (Math.abs(driftX + step) <= MAX_DRIFT) driftX += step;
                } else {
                    if (Math.abs(driftZ + step) <= MAX_DRIFT) driftZ += step;
                }
            }
        }

        return true;
    }

    /**
     * A square of the given radius, or a disc when rounded: radius 2 rounded keeps 13 of 25 cells,
     * dropping the corners and the (±2, ±1) cells; radius 1 rounded keeps a 5-block plus; radius 0
     * is one block either way.
     */
    private static boolean inLayer(int dx, int dz, int radius, boolean rounded) {
        if (Math.max(Math.abs(dx), Math.abs(dz)) > radius) {
            return false;
        }
        if (!rounded) {
            return true;
        }
        // Rounded layers: a disc, leaving the corners to keep the silhouette soft.
        return dx * dx + dz * dz <= radius * radius;
    }
}
