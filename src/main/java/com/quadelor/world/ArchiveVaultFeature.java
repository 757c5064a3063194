package com.quadelor.world;

import com.mojang.serialization.Codec;
import com.quadelor.entity.EraserWispEntity;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * The Archive Vault: an underground draftstone crypt with chests and
 * {@link EraserWispEntity}s, entered by a staircase at its side.
 */
public class ArchiveVaultFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Loot table for the vault chests. AtelierFeature also fills its second-storey chest from this
     * key, so renaming the path changes both structures.
     */
    public static final ResourceKey<LootTable> ARCHIVE_LOOT = ResourceKey.create(Registries.LOOT_TABLE,
            ResourceLocation.fromNamespaceAndPath("quadelor", "chests/archive_vault"));

    /**
     * The interior is the 9x9 inside the outer wall ring at distance HALF from the centre.
     */
    private static final int HALF = 5;          // 11x11 footprint
    /**
     * DEPTH is one less than HEIGHT, so the roof layer lands one block above the lowest surveyed
     * surface height.
     */
    private static final int DEPTH = 4;         // how far below the surface the vault sits
    private static final int HEIGHT = 5;        // interior height
    private static final int STAIR_RUN = 4;     // length of the entrance stairs
    private static final int MAX_SPREAD = 4;
    private static final int MAX_PILLAR = 5;

    public ArchiveVaultFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos origin = context.origin();

        // Survey the site across the vault footprint and the stairwell area.
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        int lowX = origin.getX();
        int lowZ = origin.getZ();
        for (int dx = -HALF; dx <= HALF; dx++) {
            for (int dz = -HALF; dz <= HALF; dz++) {
                // The strict comparison keeps the first lowest column in scan order on ties. That
                // column only feeds the fluid check below.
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
        // The stairwell runs out from +X; include it in the spread / low point.
        for (int i = 0; i < STAIR_RUN; i++) {
            // These are the columns at x +6 to +9 on the centre row, the same ones the entrance
            // steps use later.
            int h = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG,
                    origin.getX() + HALF + 1 + i, origin.getZ());
            if (h < minY) {
                minY = h;
                lowX = origin.getX() + HALF + 1 + i;
                lowZ = origin.getZ();
            }
            maxY = Math.max(maxY, h);
        }
        // A spread above 4 is rejected. For example, surface heights from 62 to 67 fail, while 62
        // to 66 pass.
        if (maxY - minY > MAX_SPREAD) {
            return false;
        }
        // The vault is centred on the origin but hung from the lowest surveyed height, so higher
        // columns get buried rather than the low side exposed.
        BlockPos ground = new BlockPos(origin.getX(), minY, origin.getZ());
        BlockPos low = new BlockPos(lowX, minY, lowZ);

        // This keeps the floor and its fill above the bottom of the world. With a minimum build
        // height of -64, ground must be at least -57, which puts the floor at -62 or higher.
        if (ground.getY() <= level.getMinBuildHeight() + DEPTH + 2) {
            return false;
        }
        // Only the lowest column is checked for fluid, at the surface and the block beneath it.
        if (!level.getFluidState(low).isEmpty() || !level.getFluidState(low.below()).isEmpty()) {
            return false;
        }

        BlockPos base = ground.below(DEPTH); // floor level of the vault

        BlockState bricks = ModBlocks.DRAFTSTONE_BRICKS.get().defaultBlockState();
        BlockState inked = ModBlocks.INKED_DRAFTSTONE.get().defaultBlockState();
        BlockState margin = ModBlocks.MARGIN_BLOCK.get().defaultBlockState();
        BlockState manuscript = ModBlocks.MANUSCRIPT_PILE.get().defaultBlockState();
        BlockState lamp = ModBlocks.DRAFTING_LAMP.get().defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();

        // Shell + floor + clearance + a flat roof with a skylight over the centre.
        for (int dx = -HALF; dx <= HALF; dx++) {
            for (int dz = -HALF; dz <= HALF; dz++) {
                boolean wall = Math.abs(dx) == HALF || Math.abs(dz) == HALF;
                boolean corner = Math.abs(dx) == HALF && Math.abs(dz) == HALF;

                // A solid floor, then fill down to real ground so the vault
                // never hangs in the air over a slope.
                BlockPos floor = base.offset(dx, -1, dz);
                // This floor row lies one below base, outside the interior. Its corners are inked,
                // the rest bricks.
                setBlock(level, floor, corner ? inked : bricks);
                // The fill reaches at most MAX_PILLAR blocks down and stops at the first solid
                // block or the world bottom, so deeper gaps stay open.
                for (int d = 1; d <= MAX_PILLAR; d++) {
                    BlockPos under = floor.below(d);
                    if (under.getY() <= level.getMinBuildHeight() || level.getBlockState(under).isSolid()) {
                        break;
                    }
                    setBlock(level, under, bricks);
                }

                for (int y = 0; y < HEIGHT; y++) {
                    BlockPos at = base.offset(dx, y, dz);
                    // The wall ring runs the full interior height. Only the top two layers can
                    // open, 1 in 5 per block, and never at a corner.
                    if (wall) {
                        // Some upper wall chinks are left open.
                        if (y >= 3 && !corner && rnd.nextInt(5) == 0) {
                            setBlock(level, at, air);
                        } else {
                            setBlock(level, at, corner ? margin : bricks);
                        }
                    } else {
                        setBlock(level, at, air);
                    }
                }
                // Flat roof slab — solid except the skylight and a few random gaps.
                BlockPos roof = base.offset(dx, HEIGHT, dz);
                // The centre 3x3 is always open. Other interior roof tiles open 1 in 6, while the
                // wall ring always gets a roof block. The centre cross is inked.
                boolean skylight = Math.abs(dx) <= 1 && Math.abs(dz) <= 1;
                if (!skylight && (wall || rnd.nextInt(6) != 0)) {
                    setBlock(level, roof, (dx == 0 || dz == 0) ? inked : bricks);
                } else {
                    setBlock(level, roof, air); // skylight
                }
                // Clear everything above the roof up to the highest surveyed surface.
                for (int y = roof.getY() + 1; y < maxY; y++) {
                    // This runs from two above the lowest surface up to maxY - 1. With the spread
                    // capped at 4, that is at most two layers.
                    setBlock(level, new BlockPos(roof.getX(), y, roof.getZ()), air);
                }
            }
        }

        // Stacks of unfinished sketches along the north and south walls.
        for (int dx = -3; dx <= 3; dx += 2) {
            // dx steps over -3, -1, 1 and 3, giving four spots per wall against the inside of the
            // north (z -4) and south (z +4) walls. Each is filled 3 in 4, and only north stacks
            // can reach two high.
            if (rnd.nextInt(4) != 0) {
                setBlock(level, base.offset(dx, 0, -HALF + 1), manuscript);
                if (rnd.nextBoolean()) {
                    setBlock(level, base.offset(dx, 1, -HALF + 1), manuscript);
                }
            }
            if (rnd.nextInt(4) != 0) {
                setBlock(level, base.offset(dx, 0, HALF - 1), manuscript);
            }
        }
        // Drafting lamps in two corners light the dark.
        setBlock(level, base.offset(-HALF + 1, 0, HALF - 1), lamp);
        // The lamps sit on the floor in the south-west and north-east interior corners, clear of
        // the chests and the stacks.
        setBlock(level, base.offset(HALF - 1, 0, -HALF + 1), lamp);

        // A Margin Block on the centre floor, with an Unfinished Masterpiece on top.
        setBlock(level, base, margin);
        // The Margin Block takes the first interior layer at the exact centre, under the skylight,
        // so the masterpiece stands at base + 1.
        setBlock(level, base.above(), ModBlocks.UNFINISHED_MASTERPIECE.get().defaultBlockState());

        // A few ink splats around the centre.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            if (rnd.nextBoolean()) {
                BlockPos splat = base.relative(dir, 2);
                // This is read after the interior is carved, so a splat lands only on an open tile
                // with the brick floor under it. The four spots lie two blocks out from the
                // centre.
                if (level.getBlockState(splat).isAir() && level.getBlockState(splat.below()).isSolid()) {
                    setBlock(level, splat, ModBlocks.INK_SPLAT.get().defaultBlockState());
                }
            }
        }

        // Archive chests on the floor.
        BlockPos westChest = base.offset(-(HALF - 2), 0, 0);
        BlockPos eastChest = base.offset(HALF - 2, 0, HALF - 2);
        // The west chest at (-3, 0) faces east toward the centre. The east chest at (3, 3) faces
        // north.
        setBlock(level, westChest, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.EAST));
        // The chest is set first so its block entity exists to take the loot table. The seed is
        // drawn from rnd.
        RandomizableContainer.setBlockEntityLootTable(level, rnd, westChest, ARCHIVE_LOOT);
        setBlock(level, eastChest, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.NORTH));
        RandomizableContainer.setBlockEntityLootTable(level, rnd, eastChest, ARCHIVE_LOOT);

        // Eraser Wisps guarding the vault.
        for (int i = 0; i < 2; i++) {
            // create can return null, and that wisp is then skipped. The loop still makes only two
            // attempts.
            EraserWispEntity wisp = ModEntities.ERASER_WISP.get().create(level.getLevel());
            if (wisp != null) {
                // nextInt(5) - 2 spans -2 to 2, so each wisp lands within two blocks of the centre
                // on both axes and two above the floor, inside the 9x9 interior.
                wisp.moveTo(base.getX() + 0.5 + rnd.nextInt(5) - 2, base.getY() + 2.0,
                        base.getZ() + 0.5 + rnd.nextInt(5) - 2, 0.0f, 0.0f);
                wisp.finalizeSpawn(level, level.getCurrentDifficultyAt(base), MobSpawnType.STRUCTURE, null);
                // Persistence keeps the guards from despawning like ordinary mobs.
                wisp.setPersistenceRequired();
                level.addFreshEntity(wisp);
            }
        }

        // Entrance stairwell running out east from the middle of the east wall,
        // with 4 blocks of headroom above each step.
        BlockState step = ModBlocks.DRAFTSTONE_BRICK_STAIRS.get().defaultBlockState()
                .setValue(StairBlock.FACING, Direction.EAST)
                .setValue(StairBlock.HALF, Half.BOTTOM)
                .setValue(StairBlock.SHAPE, StairsShape.STRAIGHT);
        // Step i sits at x +6 + i, y base + i, so the top step is at base + 3, one below the
        // lowest surface. The two-high doorway at x +5 is directly west of the first step.
        for (int i = 0; i < STAIR_RUN; i++) {
            BlockPos at = base.offset(HALF + 1 + i, i, 0);
            for (int head = 1; head <= 4; head++) {
                setBlock(level, at.above(head), air); // headroom
            }
            setBlock(level, at, step);
        }
        // Open the doorway through the vault wall so the stair actually leads in.
        setBlock(level, base.offset(HALF, 0, 0), air);
        setBlock(level, base.offset(HALF, 1, 0), air);

        return true;
    }
}
