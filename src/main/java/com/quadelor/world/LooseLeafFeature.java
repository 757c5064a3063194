/*
 * Builds a floating island 26 to 41 blocks above the surface at the origin. place lays an
 * elliptical layer of blocks and returns false if it could lay none. It then decorates the top and
 * calls dropTether for one or two hanging log columns. The island layer and the tethers replace
 * only air, so terrain or structures already at that height stay intact.
 */
package com.quadelor.world;

import com.mojang.serialization.Codec;
import com.quadelor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A floating island of draftstone and blank canvas high above the surface, topped with
 * scribbles, a lamp and sometimes a loot chest, with Inkwood log tethers hanging below.
 */
public class LooseLeafFeature extends Feature<NoneFeatureConfiguration> {

    public LooseLeafFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    private static final int TETHER_MAX = 22;

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos surface = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, context.origin());
        int baseY = surface.getY() + 26 + rnd.nextInt(16);   // 26..41 blocks above the surface
        if (baseY > level.getMaxBuildHeight() - 12) return false;
        BlockPos base = new BlockPos(surface.getX(), baseY, surface.getZ());

        BlockState canvas = ModBlocks.BLANK_CANVAS.get().defaultBlockState();
        BlockState stone = ModBlocks.DRAFTSTONE.get().defaultBlockState();
        BlockState turf = ModBlocks.SCRIBBLE_TURF.get().defaultBlockState();

        // The island: a ragged ellipse of draftstone and turf with a blank-canvas rim.
        int rx = 3 + rnd.nextInt(3), rz = 3 + rnd.nextInt(3);
        boolean laid = false;
        for (int ox = -rx; ox <= rx; ox++) {
            for (int oz = -rz; oz <= rz; oz++) {
                // The random term, up to 0.14, roughens the edge. Example with rx 4 and rz 3: at
                // (2, 2) the ellipse term is 0.25 + 0.444 = 0.694, so d falls between 0.694 and
                // 0.834, above 0.55, and the block becomes canvas rim. At the centre d never
                // exceeds 0.14, so it is stone or turf.
                double d = (double) ox * ox / (rx * rx) + (double) oz * oz / (rz * rz)
                        + rnd.nextDouble() * 0.14;
                if (d > 1.0) continue;
                BlockPos p = base.offset(ox, 0, oz);
                if (!level.getBlockState(p).isAir()) continue;
                BlockState place = d > 0.55 ? canvas : (rnd.nextInt(4) == 0 ? turf : stone);
                setBlock(level, p, place);
                laid = true;
                // Only inner blocks, with d below 0.4, get a one-in-three chance of canvas
                // directly underneath, and dropTether later steps past this skin.
                if (d < 0.4 && rnd.nextInt(3) == 0)
                    setBlock(level, p.below(), canvas);      // skin the underside here and there
            }
        }
        // laid stays false only when every column in the ellipse was already occupied, and in that
        // case nothing has been placed.
        if (!laid) return false;

        // A few scribbles and doodle blossoms on top.
        for (int i = 0; i < 5; i++) {
            BlockPos tp = base.offset(rnd.nextInt(rx * 2 + 1) - rx, 1, rnd.nextInt(rz * 2 + 1) - rz);
            if (level.getBlockState(tp).isAir() && level.getBlockState(tp.below()).isSolid())
                setBlock(level, tp, rnd.nextBoolean()
                        ? ModBlocks.SCRIBBLES.get().defaultBlockState()
                        : ModBlocks.DOODLE_BLOSSOM.get().defaultBlockState());
        }
        // A lamp at the centre.
        BlockPos top = base.above();
        if (level.getBlockState(top).isAir())
            setBlock(level, top, ModBlocks.DRAFTING_LAMP.get().defaultBlockState());

        if (rnd.nextInt(3) == 0) {
            BlockPos cp = base.offset(1, 1, 1);
            if (level.getBlockState(cp).isAir() && level.getBlockState(cp.below()).isSolid()) {
                setBlock(level, cp, Blocks.CHEST.defaultBlockState()
                        .setValue(ChestBlock.FACING, Direction.Plane.HORIZONTAL.getRandomDirection(rnd)));
                // The chest faces a random horizontal direction. Its loot table is attached to the
                // block entity, so the contents are rolled when it is first opened.
                RandomizableContainer.setBlockEntityLootTable(level, rnd, cp,
                        RemnantRuinFeature.REMNANT_LOOT);
            }
        }

        // One or two log tethers hanging down towards the ground.
        dropTether(level, rnd, base, surface.getY());
        // Only islands with rx + rz of at least 8 may get a second tether, which starts up to one
        // block off the centre.
        if (rx + rz >= 8 && rnd.nextBoolean())
            dropTether(level, rnd, base.offset(rnd.nextInt(3) - 1, 0, rnd.nextInt(3) - 1), surface.getY());
        return true;
    }

    private void dropTether(WorldGenLevel level, RandomSource rnd, BlockPos high, int groundY) {
        BlockState log = ModBlocks.INKWOOD_LOG.get().defaultBlockState();
        int start = 1;
        while (start <= 3 && !level.getBlockState(high.below(start)).isAir()) start++;
        // length runs from start + 10 to start + 21, so at most 25. Because the base is at least
        // 26 above the surface, the lowest log stays at or above groundY + 1, and the loop also
        // ends at the first non-air block.
        int length = start + 10 + rnd.nextInt(TETHER_MAX - 10);   // last depth below the island to fill
        for (int d = start; d <= length; d++) {
            BlockPos p = high.below(d);
            if (p.getY() <= groundY || !level.getBlockState(p).isAir()) return;
            setBlock(level, p, log);
        }
    }
}
