package com.quadelor.world;

import com.mojang.serialization.Codec;
import com.quadelor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A giant pencil standing upright: a graphite point at the bottom, a wooden
 * shaft of at least 32 blocks with a margin-block stripe every eighth layer,
 * a gilt ferrule and an eraser cap. The footing is a graphite pillar of up to
 * five blocks, and graphite lodes and a loot chest may be scattered around it.
 */
public class PencilMonolithFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * These heights plus the shaft add up to totalH, and every layer above the point is offset by
     * POINT_H, so changing one moves the whole stack.
     */
    private static final int POINT_H = 4;
    private static final int FERRULE_H = 2;
    private static final int ERASER_H = 3;
    private static final int SHAFT_MIN = 32;
    private static final int PAD_HALF = 2;
    /**
     * Largest allowed difference between the highest and lowest surface in the 5x5 pad.
     */
    private static final int MAX_SPREAD = 4;
    private static final int MAX_PILLAR = 5;

    public PencilMonolithFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos origin = context.origin();

        // The 5x5 footprint must be flat-ish; too much relief refuses the spot.
        int minSurf = Integer.MAX_VALUE;
        int maxSurf = Integer.MIN_VALUE;
        int lowX = origin.getX();
        int lowZ = origin.getZ();
        for (int dx = -PAD_HALF; dx <= PAD_HALF; dx++) {
            for (int dz = -PAD_HALF; dz <= PAD_HALF; dz++) {
                // WORLD_SURFACE_WG gives the first free y above the top block, so minSurf is an
                // air cell and low.below() is ground. With strict <, the first column scanned wins
                // ties.
                int y = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG,
                        origin.getX() + dx, origin.getZ() + dz);
                if (y < minSurf) {
                    minSurf = y;
                    lowX = origin.getX() + dx;
                    lowZ = origin.getZ() + dz;
                }
                maxSurf = Math.max(maxSurf, y);
            }
        }
        if (maxSurf - minSurf > MAX_SPREAD) return false;

        // Base takes the origin's x and z but the pad's lowest height, so its own column may still
        // hold up to MAX_SPREAD layers of terrain, which the clearing pass removes.
        BlockPos base = new BlockPos(origin.getX(), minSurf, origin.getZ());
        BlockPos low = new BlockPos(lowX, minSurf, lowZ);

        // The shaft is 32 to 40 layers, so totalH is 41 to 49.
        int shaftH = SHAFT_MIN + rnd.nextInt(9);
        int totalH = POINT_H + shaftH + FERRULE_H + ERASER_H;
        // Keeps a full five-block pillar and one layer below it inside the world, and keeps the
        // eraser top at least one layer under the build limit.
        if (base.getY() <= context.level().getMinBuildHeight() + MAX_PILLAR + 1
                || base.getY() + totalH >= context.level().getMaxBuildHeight() - 1) {
            return false;
        }

        // The lowest surface column must stand on solid ground and be free of fluid.
        if (!level.getBlockState(low.below()).isSolid()
                || !level.getFluidState(low).isEmpty()
                || !level.getFluidState(low.below()).isEmpty()) {
            return false;
        }

        BlockState graphite = ModBlocks.GRAPHITE_BLOCK.get().defaultBlockState();
        BlockState shaftLight = ModBlocks.INKWOOD_PLANKS.get().defaultBlockState();
        BlockState shaftDark  = ModBlocks.MARGIN_BLOCK.get().defaultBlockState();
        BlockState ferrule    = ModBlocks.GILT_STONE.get().defaultBlockState();
        BlockState eraser     = ModBlocks.ERASER_DUST.get().defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();

        // Clear the 3x3 column from the base up to the highest surface.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int y = base.getY(); y < maxSurf; y++) {
                    setBlock(level, new BlockPos(base.getX() + dx, y, base.getZ() + dz), air);
                }
            }
        }
        // Graphite pillar under the base, following the ground down until it
        // meets solid ground or runs out.
        for (int i = 1; i <= MAX_PILLAR; i++) {
            BlockPos p = base.below(i);
            setBlock(level, p, graphite);
            if (p.getY() <= context.level().getMinBuildHeight() + 1) break;
            if (level.getBlockState(p.below()).isSolid()) break;
        }

        // Which quadrant the second point layer leans into.
        int quadX = rnd.nextBoolean() ? 1 : -1;
        int quadZ = rnd.nextBoolean() ? 1 : -1;

        // Point: a single tip block widening into the shaft's cross-section.
        for (int y = 0; y < POINT_H; y++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (inPoint(dx, dz, y, quadX, quadZ)) {
                        setBlock(level, base.offset(dx, y, dz), graphite);
                    }
                }
            }
        }
        // Shaft cross-section: the centre column plus the four edge-midpoints
        // of a 3×3 field, with a darker stripe every eighth layer.
        for (int y = 0; y < shaftH; y++) {
            // Stripes fall on shaft layers 8, 16, 24 and 32, plus 40 on the tallest shafts. The y
            // > 1 guard keeps layer 0 light.
            BlockState s = (y > 1 && y % 8 == 0) ? shaftDark : shaftLight;
            for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (isPlus(dx, dz)) {
                    setBlock(level, base.offset(dx, POINT_H + y, dz), s);
                }
            }
            }
        }
        // Ferrule and eraser: full 3×3 gilt layers, then eraser, the top layer faceted.
        int ferruleBase = POINT_H + shaftH;
        for (int y = 0; y < FERRULE_H + ERASER_H; y++) {
            // y runs 0 to 4: layers 0 and 1 are gilt, 2 to 4 are eraser, and 4 is the top. If the
            // heights change, cap must stay at FERRULE_H + ERASER_H - 1.
            boolean cap = y == 4;
            BlockState s = y < FERRULE_H ? ferrule : eraser;
            for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (cap && !isPlus(dx, dz)) continue;  // eraser tip is faceted
                setBlock(level, base.offset(dx, ferruleBase + y, dz), s);
            }
            }
        }

        // Graphite lodes in the ground around the pencil: mostly ore, some pure graphite.
        for (int i = 0; i < 8; i++) {
            // Offsets run from -3 to 3. Skipping the inner 3x3 also keeps the heightmap lookup off
            // the pencil's own columns.
            int dx = rnd.nextInt(7) - 3;
            int dz = rnd.nextInt(7) - 3;
            if (Math.abs(dx) <= 1 && Math.abs(dz) <= 1) continue; // not under the pencil
            if (!rnd.nextBoolean()) continue;                     // only about half show
            BlockPos surf = new BlockPos(base.getX() + dx,
                    level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, base.getX() + dx, base.getZ() + dz),
                    base.getZ() + dz);
            if (!level.getBlockState(surf).isAir() || !level.getBlockState(surf.below()).isSolid()) continue;
            BlockState grade = rnd.nextInt(3) == 0
                    ? ModBlocks.GRAPHITE_BLOCK.get().defaultBlockState()
                    : ModBlocks.GRAPHITE_ORE.get().defaultBlockState();
            // The lode replaces the surface block under the free cell.
            setBlock(level, surf.below(), grade);
        }

        // A loot chest on the ground nearby, when there's room to set it.
        for (int i = 0; i < 6; i++) {
            int dx = rnd.nextInt(7) - 3;
            int dz = rnd.nextInt(7) - 3;
            if (Math.abs(dx) <= 1 && Math.abs(dz) <= 1) continue;
            BlockPos surf = new BlockPos(base.getX() + dx,
                    level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, base.getX() + dx, base.getZ() + dz),
                    base.getZ() + dz);
            if (!level.getBlockState(surf).isAir()) continue;
            if (!level.getBlockState(surf.below()).isSolid()) continue;
            if (!level.getFluidState(surf).isEmpty() || !level.getFluidState(surf.below()).isEmpty()) continue;
            setBlock(level, surf, Blocks.CHEST.defaultBlockState()
                    .setValue(ChestBlock.FACING, Direction.Plane.HORIZONTAL.getRandomDirection(rnd)));
            // Uses the same loot table as the remnant ruin.
            RandomizableContainer.setBlockEntityLootTable(level, rnd, surf, RemnantRuinFeature.REMNANT_LOOT);
            return true;
        }
        return true;
    }

    /** A plus shape in a 3×3 field: the centre and the four edge-midpoints, no corners. */
    private static boolean isPlus(int dx, int dz) {
        // A Manhattan distance of at most 1 selects exactly five cells.
        return Math.abs(dx) + Math.abs(dz) <= 1;
    }

    /** Returns true when (dx, dz) at layer {@code y} is part of the point:
     * layer 0 is the single tip block, layer 1 a 2×2 toward the quadrant
     * {@code quadX, quadZ}, and higher layers the shaft's cross-section. */
    private static boolean inPoint(int dx, int dz, int y, int quadX, int quadZ) {
        // Layer 1 example: quadX=1, quadZ=-1 gives (0,0), (1,0), (0,-1) and (1,-1).
        return switch (y) {
            case 0 -> dx == 0 && dz == 0;
            case 1 -> (dx == 0 || dx == quadX) && (dz == 0 || dz == quadZ);
            default -> isPlus(dx, dz);
        };
    }
}
