/*
 * Places the mod's world features directly through Feature.place on a prepared stone plateau. A
 * fixed random seed lets the tests assert the exact blocks, chests, loot tables and mobs each
 * feature makes. The first test builds every feature on ground with a four-block bump at the
 * origin, checks its landmarks, and checks that each chest's loot table exists as a JSON resource.
 * The second test finds the sites each feature refuses and proves that a refusal leaves every
 * block in the surveyed box unchanged and adds no entity.
 */
package com.quadelor.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.TestHost;
import com.quadelor.entity.BookwyrmEntity;
import com.quadelor.entity.EraserWispEntity;
import com.quadelor.entity.MarginaliaEntity;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModFeatures;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootTable;
import org.junit.jupiter.api.Test;

/** The eight world features on prepared ground, and the sites each refuses. */
class FeaturesTest {

    static {
        // Runs once when the class loads, before any test builds a level.
        TestHost.server();
    }

    /** A stone plateau whose first air is at y, with bump more blocks on the origin column. */
    private static ServerLevel site(int half, int y, int bump) {
        ServerLevel level = TestHost.level();
        // The stone layer sits at y - 1, so y is the first air block above it.
        TestHost.fill(level, new BlockPos(-half, y - 1, -half), new BlockPos(half, y - 1, half), Blocks.STONE);
        if (bump > 0) {
            // The bump is a column rising from y at the origin, bump blocks tall; for example,
            // bump 4 fills y to y + 3.
            TestHost.fill(level, new BlockPos(0, y, 0), new BlockPos(0, y + bump - 1, 0), Blocks.STONE);
        }
        return level;
    }

    private static boolean place(Feature<NoneFeatureConfiguration> feature, ServerLevel level, int y) {
        // Seed 20 makes every random choice inside the feature repeat on each run, which lets the
        // checks name exact positions.
        return feature.place(new FeaturePlaceContext<>(level, RandomSource.create(20L), new BlockPos(0, y, 0),
                NoneFeatureConfiguration.INSTANCE));
    }

    private static List<BlockPos> all(ServerLevel level, int y) {
        List<BlockPos> out = new ArrayList<>();
        // Surveys x and z from -13 to 13 and y from 12 below to 50 above. immutable() copies each
        // position because betweenClosed hands back one mutable position that it keeps changing.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-13, y - 12, -13), new BlockPos(13, y + 50, 13))) {
            out.add(p.immutable());
        }
        return out;
    }

    private static List<BlockState> blocks(ServerLevel level, int y) {
        return all(level, y).stream().map(level::getBlockState).toList();
    }

    private static List<BlockPos> find(ServerLevel level, Block block) {
        // Always surveys around y 64, the height every success case builds at.
        return all(level, 64).stream().filter(p -> level.getBlockState(p).is(block)).toList();
    }

    private static long mobs(ServerLevel level, Class<?> type) {
        // Counts matching entities in the whole level, not just in the survey box.
        return level.getAllEntities().stream().filter(type::isInstance).count();
    }

    private static void is(ServerLevel level, int x, int y, int z, Block block) {
        assertTrue(level.getBlockState(new BlockPos(x, y, z)).is(block), x + " " + y + " " + z);
    }

    private static void loot(ServerLevel level, int x, int y, int z, ResourceKey<LootTable> table) {
        is(level, x, y, z, Blocks.CHEST);
        // Checks both the chest and the loot table key stored on it.
        assertEquals(table, level.getLootTable(new BlockPos(x, y, z)));
    }

    private record Case(Feature<NoneFeatureConfiguration> feature, Consumer<ServerLevel> check) {
    }

    @Test
    void eachFeaturePlacesItsStructureOnGroundWithTheLargestAllowedSpread() {
        List<Case> cases = List.of(
                new Case(ModFeatures.ARCHIVE_VAULT.get(), l -> {
                    is(l, 0, 60, 0, ModBlocks.MARGIN_BLOCK.get());
                    is(l, 0, 61, 0, ModBlocks.UNFINISHED_MASTERPIECE.get());
                    loot(l, -3, 60, 0, ArchiveVaultFeature.ARCHIVE_LOOT);
                    loot(l, 3, 60, 3, ArchiveVaultFeature.ARCHIVE_LOOT);
                    assertEquals(2, mobs(l, EraserWispEntity.class));
                }),
                new Case(ModFeatures.ATELIER.get(), l -> {
                    loot(l, 2, 65, 2, RemnantRuinFeature.REMNANT_LOOT);
                    loot(l, 0, 70, 2, ArchiveVaultFeature.ARCHIVE_LOOT);
                    is(l, 0, 76, 0, ModBlocks.UNFINISHED_MASTERPIECE.get());
                    is(l, 4, 70, 4, ModBlocks.INKWOOD_LOG.get());
                }),
                new Case(ModFeatures.GRAPHITE_SPIRE.get(), l -> {
                    is(l, 0, 63, 0, ModBlocks.DRAFTSTONE.get());
                    assertEquals(2, find(l, ModBlocks.GRAPHITE_BLOCK.get()).size());
                }),
                new Case(ModFeatures.HAMLET.get(), l -> {
                    is(l, 0, 64, 0, ModBlocks.INKWELL_BLOCK.get());
                    assertEquals(3 * 25, find(l, ModBlocks.INKWOOD_SLAB.get()).size());
                    assertEquals(2, mobs(l, MarginaliaEntity.class));
                    assertEquals(1, mobs(l, BookwyrmEntity.class));
                }),
                new Case(ModFeatures.INK_POOL.get(), l -> {
                    is(l, 0, 63, 0, ModBlocks.INK_BLOCK.get());
                    assertTrue(l.getBlockState(new BlockPos(0, 64, 0)).isAir());
                }),
                new Case(ModFeatures.LOOSE_LEAF.get(), l -> {
                    assertFalse(find(l, ModBlocks.BLANK_CANVAS.get()).isEmpty());
                    List<BlockPos> logs = find(l, ModBlocks.INKWOOD_LOG.get());
                    assertTrue(logs.size() >= 11);
                    // The island's logs all lie between y 69 and 109, clear of the ground at 64.
                    assertTrue(logs.stream().allMatch(p -> p.getY() > 68 && p.getY() < 110));
                }),
                new Case(ModFeatures.PENCIL_MONOLITH.get(), l -> {
                    is(l, 0, 64, 0, ModBlocks.GRAPHITE_BLOCK.get());
                    is(l, 0, 63, 0, ModBlocks.GRAPHITE_BLOCK.get());
                    assertEquals(18, find(l, ModBlocks.GILT_STONE.get()).size());
                    assertFalse(find(l, ModBlocks.ERASER_DUST.get()).isEmpty());
                }),
                new Case(ModFeatures.REMNANT_RUIN.get(), l -> {
                    loot(l, 0, 64, 1, RemnantRuinFeature.REMNANT_LOOT);
                    is(l, -1, 64, 0, ModBlocks.INKWOOD_PLANKS.get());
                    is(l, -1, 65, 0, ModBlocks.INKWELL_BLOCK.get());
                }));
        for (Case c : cases) {
            // A 25 by 25 plateau at 64 with a four-block bump, one block short of the steep site
            // the refusal test uses.
            ServerLevel level = site(12, 64, 4);
            assertTrue(place(c.feature(), level, 64), c.feature().toString());
            c.check().accept(level);
            // Every chest placed names a loot table the mod ships.
            for (BlockPos chest : find(level, Blocks.CHEST)) {
                ResourceKey<LootTable> table = level.getLootTable(chest);
                assertNotNull(table, chest.toString());
                // Resolves the key to /data/<namespace>/loot_table/<path>.json on the test
                // classpath.
                assertNotNull(getClass().getResource("/data/" + table.location().getNamespace() + "/loot_table/"
                        + table.location().getPath() + ".json"), table.location().toString());
            }
        }
    }

    @Test
    void featuresRefuseSteepAndTooLowSitesAndPlaceNothing() {
        // The lowest surface each refuses; one higher it builds.
        Object[][] lows = {{ModFeatures.ARCHIVE_VAULT, -58}, {ModFeatures.ATELIER, -57},
                {ModFeatures.GRAPHITE_SPIRE, -62}, {ModFeatures.HAMLET, -58}, {ModFeatures.INK_POOL, -61},
                {ModFeatures.PENCIL_MONOLITH, -58}, {ModFeatures.REMNANT_RUIN, -63}};
        for (Object[] low : lows) {
            @SuppressWarnings("unchecked")
            Feature<NoneFeatureConfiguration> feature = ((Supplier<Feature<NoneFeatureConfiguration>>) low[0]).get();
            String name = feature.toString();
            int y = (Integer) low[1];
            // Five blocks on the origin column, one more than the success cases use, make the site
            // too steep.
            refused(feature, site(12, 64, 5), 64, name + " steep");
            refused(feature, site(12, y, 0), y, name + " low");
            // One block higher, the same flat site is accepted.
            assertTrue(place(feature, site(12, y + 1, 0), y + 1), name + " one above");
        }
        // The vault's survey takes in its stairwell: a rise only at the top step refuses it.
        ServerLevel stairs = site(12, 64, 0);
        // A five-block column at x 9 rising from 64 to 68, placed where the vault's top stair step
        // lands.
        TestHost.fill(stairs, new BlockPos(9, 64, 0), new BlockPos(9, 68, 0), Blocks.STONE);
        refused(ModFeatures.ARCHIVE_VAULT.get(), stairs, 64, "vault stairwell");
        // A well with no buildable house site beside it is not placed.
        refused(ModFeatures.HAMLET.get(), site(1, 64, 0), 64, "hamlet without houses");
        // The floating island has no ground rule; it refuses only ground too high to float over.
        refused(ModFeatures.LOOSE_LEAF.get(), site(0, 283, 0), 283, "loose leaf high");
    }

    private static void refused(Feature<NoneFeatureConfiguration> feature, ServerLevel level, int y, String what) {
        // Snapshots the survey box and requires place to return false. It then requires the same
        // blocks afterwards and no entity anywhere in the level.
        List<BlockState> before = blocks(level, y);
        assertFalse(place(feature, level, y), what);
        assertEquals(before, blocks(level, y), what);
        assertTrue(level.getAllEntities().isEmpty(), what);
    }
}
