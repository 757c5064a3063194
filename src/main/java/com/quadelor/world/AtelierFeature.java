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
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The Atelier: a three-storey tower with canvas walls and inkwood corner posts,
 * a ladder up the north wall to every studio, and a stepped draftstone roof.
 */
public class AtelierFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * The roof pyramid also uses HALF as its top layer index, so the footprint and roof height
     * change together.
     */
    private static final int HALF = 4;          // 9x9 footprint
    private static final int FLOOR_H = 4;       // interior height per studio
    private static final int FLOORS = 3;        // number of studios
    /**
     * Each storey is a one-block slab plus FLOOR_H blocks of space. With 4 and 3 this gives 15:
     * slabs at y 0, 5 and 10, walls ending at 14, and the roof starting at 15.
     */
    private static final int WALL_TOP = (FLOOR_H + 1) * FLOORS; // top of the walls, where the roof starts

    private static final int MAX_SPREAD = 4;    // max allowed vertical spread across the footprint
    /**
     * This is the deepest fill below the footing row, and it is also part of the low-altitude
     * bound.
     */
    private static final int MAX_PILLAR = 6;

    public AtelierFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos origin = context.origin();

        // Survey the footprint so we can find the true low corner and
        // reject any site steep enough to leave the tower pillared or tilted.
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        int lowX = origin.getX();
        int lowZ = origin.getZ();
        for (int dx = -HALF; dx <= HALF; dx++) {
            for (int dz = -HALF; dz <= HALF; dz++) {
                // The strict comparison keeps the first lowest column in scan order on ties.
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
        // This gives 21 blocks: walls to y 14, roof layers at 15 to 19, plus clearance.
        int totalH = WALL_TOP + 4 + 2; // walls, roof and some clearance
        // The lower bound keeps the footing row and up to MAX_PILLAR blocks of fill beneath it
        // above the world bottom. The upper bound keeps the roof cap below the build limit.
        if (base.getY() <= level.getMinBuildHeight() + MAX_PILLAR + 1
                || base.getY() + totalH >= level.getMaxBuildHeight()) {
            return false;
        }
        if (!level.getFluidState(low).isEmpty() || !level.getFluidState(low.below()).isEmpty()) {
            return false;
        }
        // The low column, which sets base, must also stand on a solid block, not just be dry.
        if (!level.getBlockState(low.below()).isSolid()) {
            return false;
        }

        // Block palette.
        BlockState canvas = ModBlocks.BLANK_CANVAS.get().defaultBlockState();
        BlockState log = ModBlocks.INKWOOD_LOG.get().defaultBlockState();
        BlockState planks = ModBlocks.INKWOOD_PLANKS.get().defaultBlockState();
        BlockState bricks = ModBlocks.DRAFTSTONE_BRICKS.get().defaultBlockState();
        BlockState lamp = ModBlocks.DRAFTING_LAMP.get().defaultBlockState();
        BlockState manuscript = ModBlocks.MANUSCRIPT_PILE.get().defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();

        // --- Foundation: fill under the footprint to firm ground ---
        for (int dx = -HALF; dx <= HALF; dx++) {
            for (int dz = -HALF; dz <= HALF; dz++) {
                BlockPos footing = base.offset(dx, -1, dz);
                // The footing row under base is always bricks, even where the ground there is
                // already solid.
                setBlock(level, footing, bricks);
                for (int d = 1; d <= MAX_PILLAR; d++) {
                    BlockPos under = footing.below(d);
                    if (under.getY() <= level.getMinBuildHeight() || level.getBlockState(under).isSolid()) {
                        break;
                    }
                    setBlock(level, under, bricks);
                }
            }
        }

        // --- Studios: hollow floors, exposed log beams at the corners ---
        for (int storey = 0; storey < FLOORS; storey++) {
            int floorY = storey * (FLOOR_H + 1);
            for (int dx = -HALF; dx <= HALF; dx++) {
                for (int dz = -HALF; dz <= HALF; dz++) {
                    boolean wall = Math.abs(dx) == HALF || Math.abs(dz) == HALF;
                    boolean corner = Math.abs(dx) == HALF && Math.abs(dz) == HALF;
                    // Floor slab of this storey.
                    setBlock(level, base.offset(dx, floorY, dz), storey == 0 ? bricks : planks);
                    for (int y = 1; y <= FLOOR_H; y++) {
                        BlockPos at = base.offset(dx, floorY + y, dz);
                        if (corner) {
                            setBlock(level, at, log);
                        } else if (wall) {
                            // Window gaps at eye level, most of the time.
                            boolean window = y == 2 && (Math.abs(dx) == HALF - 2 || Math.abs(dz) == HALF - 2)
                                    && rnd.nextInt(3) != 0;
                            // The window candidates are the two blocks two in from each corner
                            // along every wall, at the second interior layer. Each opens 2 in 3.
                            setBlock(level, at, window ? air : canvas);
                        } else {
                            setBlock(level, at, air);
                        }
                    }
                }
            }
        }

        // --- Doorway through the south wall, cleared one block outside as well ---
        setBlock(level, base.offset(0, 1, HALF), air);
        setBlock(level, base.offset(0, 2, HALF), air);
        // The outside column at z +5 is cleared too, so sloping terrain cannot block the door.
        setBlock(level, base.offset(0, 1, HALF + 1), air);
        setBlock(level, base.offset(0, 2, HALF + 1), air);

        // --- Ladder up the north wall, with a lamp in the wall above each upper floor ---
        BlockState ladder = Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.SOUTH);
        // The ladder hangs on the inside of the north wall and stops at y 14, below the roof. It
        // runs through the upper slabs at y 5 and 10, replacing planks to form the hatches.
        for (int y = 1; y < WALL_TOP; y++) {
            setBlock(level, base.offset(0, y, -HALF + 1), ladder);
            // This is true only at the slab heights 5 and 10. Each lamp goes two higher, into the
            // north wall at y 7 and 12.
            if (y % (FLOOR_H + 1) == 0) {
                setBlock(level, base.offset(0, y + 2, -HALF), lamp);
            }
        }

        // --- Ground studio: manuscripts, inkwell, lamp and a chest ---
        setBlock(level, base.offset(-2, 1, -2), manuscript);
        setBlock(level, base.offset(-2, 2, -2), manuscript);
        setBlock(level, base.offset(2, 1, -2), ModBlocks.INKWELL_BLOCK.get().defaultBlockState());
        setBlock(level, base.offset(-2, 1, 2), lamp);
        BlockPos groundChest = base.offset(2, 1, 2);
        setBlock(level, groundChest, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.WEST));
        // The ground chest uses the loot table key from RemnantRuinFeature, while the
        // second-storey chest uses the vault's.
        RandomizableContainer.setBlockEntityLootTable(level, rnd, groundChest, RemnantRuinFeature.REMNANT_LOOT);

        // --- Second studio: unfinished masterpiece and an archive chest ---
        int mid = 5;                       // floor slab of the second storey
        // mid is fixed at 5, which equals FLOOR_H + 1 only while FLOOR_H is 4. Items stand at mid
        // + 1.
        setBlock(level, base.offset(-2, mid + 1, 0),
                ModBlocks.UNFINISHED_MASTERPIECE.get().defaultBlockState());
        setBlock(level, base.offset(2, mid + 1, -2), manuscript);
        setBlock(level, base.offset(2, mid + 1, 2), lamp);
        BlockPos midChest = base.offset(0, mid + 1, 2);
        setBlock(level, midChest, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.NORTH));
        RandomizableContainer.setBlockEntityLootTable(level, rnd, midChest, ArchiveVaultFeature.ARCHIVE_LOOT);

        // --- Top studio: masterpiece on a margin block, lamps and inkwells ---
        int top = 2 * (FLOOR_H + 1);      // floor slab of the third storey
        // top is 10, the third slab. The masterpiece stands on the Margin Block at the exact
        // centre, clear of the ladder at z -3.
        setBlock(level, base.offset(0, top + 1, 0),
                ModBlocks.MARGIN_BLOCK.get().defaultBlockState());
        setBlock(level, base.offset(0, top + 2, 0),
                ModBlocks.UNFINISHED_MASTERPIECE.get().defaultBlockState());
        setBlock(level, base.offset(-2, top + 1, -2), lamp);
        setBlock(level, base.offset(2, top + 1, 2), lamp);
        setBlock(level, base.offset(-2, top + 1, 2),
                ModBlocks.INKWELL_BLOCK.get().defaultBlockState());
        setBlock(level, base.offset(2, top + 1, -2),
                ModBlocks.INKWELL_BLOCK.get().defaultBlockState());

        // --- Roof: a stepped draftstone pyramid topping the tower ---
        BlockState inked = ModBlocks.INKED_DRAFTSTONE.get().defaultBlockState();
        int roofStart = WALL_TOP;            // just above the top studio
        // Layer k is a hollow square ring of radius 4 - k at y 15 + k. That gives rings of radius
        // 4, 3, 2 and 1, then a single cap block at y 19. The first ring sits directly on the wall
        // tops.
        for (int layer = 0; layer <= HALF; layer++) {
            int y = roofStart + layer;
            int r = HALF - layer;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    boolean rim = Math.abs(dx) == r || Math.abs(dz) == r;
                    if (!rim) {
                        continue;
                    }
                    // The roll is drawn before the layer test, so every rim tile consumes one
                    // value. Swapping the operands would shift every later roll.
                    if (rnd.nextInt(9) == 0 && layer > 1) {
                        continue; // randomly skip tiles above the lowest two layers
                    }
                    BlockState state = inked;
                    // Only the single top block, at layer 4, stays inked. Every ring tile is a
                    // stair.
                    if (layer < HALF) {
                        // The stairs face the centre. On corners the x test wins, so corner stairs
                        // face east or west.
                        Direction facing = Math.abs(dx) == r
                                ? (dx > 0 ? Direction.WEST : Direction.EAST)
                                : (dz > 0 ? Direction.NORTH : Direction.SOUTH);
                        state = ModBlocks.DRAFTSTONE_BRICK_STAIRS.get().defaultBlockState()
                                .setValue(StairBlock.FACING, facing)
                                .setValue(StairBlock.HALF, Half.BOTTOM)
                                .setValue(StairBlock.SHAPE, StairsShape.STRAIGHT);
                    }
                    setBlock(level, base.offset(dx, y, dz), state);
                }
            }
        }

        return true;
    }
}
