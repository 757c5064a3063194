/*
 * Builds a small settlement on fairly level ground. place tests the well site and three house
 * sites with siteFloor before setting any block, then clears and rims the well, builds a house on
 * each accepted site and spawns inhabitants near the well. siteFloor turns a square of columns
 * into one floor height or a rejection marker, and pillar fills gaps under placed blocks. The
 * index in HOUSE_DIRECTIONS ties each site to its direction, and buildHouse reverses that
 * direction so each doorway faces the well.
 */
package com.quadelor.world;

import com.mojang.serialization.Codec;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The Hamlet — up to three Inkwood houses around a draftstone-rimmed well with an inkwell
 * at its centre, guarded by a few spawned inhabitants.
 */
public class HamletFeature extends Feature<NoneFeatureConfiguration> {

    public HamletFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    private static final Direction[] HOUSE_DIRECTIONS = {Direction.NORTH, Direction.EAST, Direction.SOUTH};
    private static final int HOUSE_HALF = 2;             // 5 × 5 footprint
    private static final int MAX_SPREAD = 4;
    private static final int MAX_PILLAR = 5;

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos origin = context.origin();

        int wellFloor = siteFloor(level, origin, 1);
        // Rejecting here, and at the usable check below, returns before any block is set, so a
        // failed site leaves the world untouched.
        if (wellFloor == Integer.MIN_VALUE) return false;
        BlockPos well = new BlockPos(origin.getX(), wellFloor, origin.getZ());

        BlockPos[] sites = new BlockPos[HOUSE_DIRECTIONS.length];
        int usable = 0;
        for (int i = 0; i < HOUSE_DIRECTIONS.length; i++) {
            // Centres lie 6 or 7 blocks out, so with a half-width of 2 each house spans 4 to 9
            // blocks from the origin, clear of the kerb at 1 and of the other houses.
            BlockPos c = origin.relative(HOUSE_DIRECTIONS[i], 6 + rnd.nextInt(2));
            int f = siteFloor(level, c, HOUSE_HALF);
            if (f != Integer.MIN_VALUE) { sites[i] = new BlockPos(c.getX(), f, c.getZ()); usable++; }
        }
        if (usable == 0) return false;

        BlockState draftstone = ModBlocks.DRAFTSTONE_BRICKS.get().defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();

        // Clear the well footprint.
        for (int ox = -1; ox <= 1; ox++) {
            for (int oz = -1; oz <= 1; oz++) {
                // Each of these nine columns is at least as high as the well floor, because
                // siteFloor returned their lowest height, so each loop clears from the floor up to
                // the first air block.
                int top = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG,
                        origin.getX() + ox, origin.getZ() + oz);
                for (int y = well.getY(); y < top; y++)
                    setBlock(level, new BlockPos(well.getX() + ox, y, well.getZ() + oz), air);
            }
        }

        // Kerb ring with pillars below, then the inkwell in the middle.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            // The kerb sits one block below the well floor, level with the ground of the lowest
            // column, while the inkwell stands at floor height in the middle.
            BlockPos kerb = well.relative(d).below();
            setBlock(level, kerb, draftstone);
            pillar(level, kerb, draftstone);
        }
        setBlock(level, well, ModBlocks.INKWELL_BLOCK.get().defaultBlockState());

        for (int i = 0; i < sites.length; i++)
            if (sites[i] != null)
                buildHouse(level, rnd, sites[i], HOUSE_DIRECTIONS[i].getOpposite());

        // Two marginalia and one bookwyrm around the well.
        for (int i = 0; i < 2; i++)
            spawn(level, ModEntities.MARGINALIA.get().create(level.getLevel()), well, rnd);
        spawn(level, ModEntities.BOOKWYRM.get().create(level.getLevel()), well, rnd);
        return true;
    }

    /** Lowest ground height within {@code half} of centre, or MIN_VALUE if unbuildable. */
    private int siteFloor(WorldGenLevel level, BlockPos c, int half) {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        int lx = c.getX(), lz = c.getZ();
        for (int ox = -half; ox <= half; ox++) {
            for (int oz = -half; oz <= half; oz++) {
                int h = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG,
                        c.getX() + ox, c.getZ() + oz);
                if (h < min) { min = h; lx = c.getX() + ox; lz = c.getZ() + oz; }
                max = Math.max(max, h);
            }
        }
        // Example: heights 64 to 67 pass with a spread of 3, while 64 to 69 fail at 5. The lower
        // limit keeps the plank layer at min - 1 and a full five-block stilt above the world
        // bottom. The upper limit leaves room for the walls and the slab roof, which reach min +
        // 3.
        if (max - min > MAX_SPREAD || min <= level.getMinBuildHeight() + MAX_PILLAR + 1
                || min + 8 >= level.getMaxBuildHeight()) return Integer.MIN_VALUE;
        BlockPos low = new BlockPos(lx, min, lz);
        // Only the lowest column is checked. WORLD_SURFACE_WG counts water as non-air, so a
        // flooded site shows fluid at or just below that height, and a non-solid block underneath
        // would leave the floor hanging.
        if (!level.getFluidState(low).isEmpty() || !level.getFluidState(low.below()).isEmpty()
                || !level.getBlockState(low.below()).isSolid()) return Integer.MIN_VALUE;
        return min;
    }

    private void pillar(WorldGenLevel level, BlockPos from, BlockState state) {
        // Fills at most MAX_PILLAR blocks straight down and stops at the first solid block or at
        // the world bottom, so a deeper gap leaves the stilt short of the ground.
        for (int d = 1; d <= MAX_PILLAR; d++) {
            BlockPos under = from.below(d);
            if (under.getY() <= level.getMinBuildHeight() || level.getBlockState(under).isSolid()) return;
            setBlock(level, under, state);
        }
    }

    private void spawn(WorldGenLevel level, Mob mob,
                       BlockPos center, RandomSource rnd) {
        if (mob == null) return;
        // Each mob lands on the surface inside a 7 by 7 square centred on the well, with offsets
        // of -3 to 3 on both axes.
        BlockPos at = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG,
                center.offset(rnd.nextInt(7) - 3, 0, rnd.nextInt(7) - 3));
        mob.moveTo(at.getX() + 0.5, at.getY() + 0.1, at.getZ() + 0.5, 0.0f, 0.0f);
        mob.finalizeSpawn(level, level.getCurrentDifficultyAt(at), MobSpawnType.STRUCTURE, null);
        mob.setPersistenceRequired();
        level.addFreshEntity(mob);
    }

    private void buildHouse(WorldGenLevel level, RandomSource rnd, BlockPos c, Direction door) {
        BlockState canvas = ModBlocks.BLANK_CANVAS.get().defaultBlockState();
        BlockState planks = ModBlocks.INKWOOD_PLANKS.get().defaultBlockState();
        BlockState log = ModBlocks.INKWOOD_LOG.get().defaultBlockState();
        BlockState slab = ModBlocks.INKWOOD_SLAB.get().defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();

        for (int ox = -HOUSE_HALF; ox <= HOUSE_HALF; ox++) {
            for (int oz = -HOUSE_HALF; oz <= HOUSE_HALF; oz++) {
                boolean wall = Math.abs(ox) == HOUSE_HALF || Math.abs(oz) == HOUSE_HALF;
                boolean corner = Math.abs(ox) == HOUSE_HALF && Math.abs(oz) == HOUSE_HALF;
                BlockPos floorSpot = c.offset(ox, -1, oz);
                setBlock(level, floorSpot, planks);
                pillar(level, floorSpot, planks);          // stilts down to the ground
                // Layers 0 to 2 form the walls: logs at the four corners, canvas elsewhere on the
                // rim with a one-in-four chance of an open window on the middle layer, and air
                // inside to clear terrain.
                for (int dy = 0; dy < 3; dy++) {
                    BlockPos p = c.offset(ox, dy, oz);
                    if (corner) setBlock(level, p, log);
                    else if (wall) setBlock(level, p, dy == 1 && rnd.nextInt(4) == 0 ? air : canvas);
                    else setBlock(level, p, air);
                }
                setBlock(level, c.offset(ox, 3, oz), slab);
            }
        }
        // door points back toward the well, so the doorway is the middle of the wall facing it. It
        // is opened two blocks high and overrides any wall or window set above.
        BlockPos doorway = c.relative(door, HOUSE_HALF);
        setBlock(level, doorway, air);
        setBlock(level, doorway.above(), air);
        // A lamp and a manuscript pile inside.
        setBlock(level, c.offset(1, 0, 1), ModBlocks.DRAFTING_LAMP.get().defaultBlockState());
        setBlock(level, c.offset(-1, 0, -1), ModBlocks.MANUSCRIPT_PILE.get().defaultBlockState());
    }
}
