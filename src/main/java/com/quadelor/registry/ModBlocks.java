/*
 * Declares every block of the "quadelor" namespace as a deferred entry and sets each one's
 * physical properties: hardness, blast resistance, sound, map color, light, collision, piston
 * response and drop rules. Each field holds a handle whose supplier builds the block only when the
 * register runs its registration, in the order the fields are declared. Stairs, slabs, fences,
 * doors, trapdoors and walls copy the full properties of a base block by calling that base's get()
 * inside their own supplier. That only works once the base has been built, so every derived entry
 * has to stay below its base. The four glyph entries share one private factory that builds a new
 * instance on each call.
 */
package com.quadelor.registry;

import com.quadelor.block.DraftStairBlock;
import com.quadelor.block.InkVatBlock;
import com.quadelor.block.InkwoodButtonBlock;
import com.quadelor.block.InkwoodPressurePlateBlock;
import com.quadelor.block.ManuscriptStandBlock;
import com.quadelor.block.ScribblesBlock;
import com.quadelor.block.SketchBlock;
import com.quadelor.block.SketchScaffoldBlock;
import com.quadelor.block.SketchedDoorwayBlock;
import com.quadelor.block.UnfinishedMasterpieceBlock;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state, so all of it is created when the class is first loaded. The suppliers
 * inside run later, when BLOCKS fires its registration.
 */
public class ModBlocks {
    /**
     * Every entry below is added to this single register under the "quadelor" namespace, so each
     * name passed to register() becomes quadelor:name and must be unique within it.
     */
    public static final DeferredRegister.Blocks BLOCKS =
        DeferredRegister.createBlocks("quadelor");

    /**
     * Base stone of the set, with hardness 1.2 and blast resistance 4.0. Because
     * requiresCorrectToolForDrops is set, breaking it with the wrong tool yields nothing. Its
     * stairs, slab and wall copy these properties from it.
     */
    public static final DeferredBlock<Block> DRAFTSTONE = BLOCKS.register("draftstone",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.2f, 4.0f)
            .sound(ModSounds.PAPER)
            .requiresCorrectToolForDrops()));

    /**
     * Same hardness, resistance, sound and drop rule as the base stone; only the map color
     * differs.
     */
    public static final DeferredBlock<Block> HATCHED_DRAFTSTONE = BLOCKS.register("hatched_draftstone",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(1.2f, 4.0f)
            .sound(ModSounds.PAPER)
            .requiresCorrectToolForDrops()));

    /**
     * The single-argument strength sets hardness and blast resistance to the same value, 0.5 here.
     * No tool requirement is set, so it drops whatever its loot table gives no matter what breaks
     * it.
     */
    public static final DeferredBlock<Block> DRAFT_SOIL = BLOCKS.register("draft_soil",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(0.5f)
            .sound(SoundType.SNOW)));

    /**
     * Slightly harder than the soil (0.6 against 0.5) and also drops without a tool requirement.
     */
    public static final DeferredBlock<Block> SCRIBBLE_TURF = BLOCKS.register("scribble_turf",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(0.6f)
            .sound(SoundType.SNOW)));

    /**
     * Hardness 1.0 with resistance 3.0, and no tool requirement, unlike the draftstone family.
     */
    public static final DeferredBlock<Block> RULED_PAPER_BLOCK = BLOCKS.register("ruled_paper_block",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.0f, 3.0f)
            .sound(ModSounds.PAPER)));

    /**
     * Shares every property with the ruled paper block, so the two differ only by registry name.
     */
    public static final DeferredBlock<Block> MARGIN_BLOCK = BLOCKS.register("margin_block",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.0f, 3.0f)
            .sound(ModSounds.PAPER)));

    /**
     * A softer variant of the base stone, with hardness 0.9 against 1.2, that still needs the
     * correct tool to drop.
     */
    public static final DeferredBlock<Block> FADED_DRAFTSTONE = BLOCKS.register("faded_draftstone",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_WHITE)
            .strength(0.9f, 3.0f)
            .sound(ModSounds.PAPER)
            .requiresCorrectToolForDrops()));

    /**
     * Breaks at 0.4 and uses the vanilla snow sound, so it feels like loose powder rather than
     * paper.
     */
    public static final DeferredBlock<Block> ERASER_DUST = BLOCKS.register("eraser_dust",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_WHITE)
            .strength(0.4f)
            .sound(SoundType.SNOW)));

    /**
     * Uses the grass map color and grass sound, but it is a plain Block, so it has no spreading or
     * ticking behavior of its own.
     */
    public static final DeferredBlock<Block> PAINTED_TURF = BLOCKS.register("painted_turf",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.GRASS)
            .strength(0.6f)
            .sound(SoundType.GRASS)));

    /**
     * Harder than base draftstone (1.5 and 5.0 against 1.2 and 4.0). Its stairs, slab and wall
     * copy these values.
     */
    public static final DeferredBlock<Block> GILT_STONE = BLOCKS.register("gilt_stone",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.GOLD)
            .strength(1.5f, 5.0f)
            .sound(ModSounds.PAPER)
            .requiresCorrectToolForDrops()));

    /**
     * Leaves need random ticks so LeavesBlock can run its decay check. The three false predicates
     * mean mobs never spawn on it, it never suffocates entities inside it, and it never blocks the
     * view. Lava can ignite it, and a piston push destroys it rather than moving it.
     */
    public static final DeferredBlock<LeavesBlock> AQUARELLE_LEAVES = BLOCKS.register("aquarelle_leaves",
        () -> new LeavesBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.PLANT)
            .strength(0.2f)
            .randomTicks()
            .sound(SoundType.AZALEA_LEAVES)
            .noOcclusion()
            .isValidSpawn((state, level, pos, type) -> false)
            .isSuffocating((state, level, pos) -> false)
            .isViewBlocking((state, level, pos) -> false)
            .ignitedByLava()
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Uses the deepslate sound and gray map color, and needs the correct tool to drop. Its stairs,
     * slab and wall copy these properties.
     */
    public static final DeferredBlock<Block> GRAPHITE_SHALE = BLOCKS.register("graphite_shale",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_GRAY)
            .strength(1.4f, 4.0f)
            .sound(SoundType.DEEPSLATE)
            .requiresCorrectToolForDrops()));

    /**
     * The light function ignores the state, so every placement emits level 6. strength(1.0) gives
     * hardness and resistance of 1.0 each.
     */
    public static final DeferredBlock<Block> GILDED_FRAME = BLOCKS.register("gilded_frame",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.GOLD)
            .strength(1.0f)
            .sound(ModSounds.PAPER)
            .lightLevel(state -> 6)));

    /**
     * RotatedPillarBlock stores an axis, so the log can be placed along X, Y or Z. Lava can ignite
     * it.
     */
    public static final DeferredBlock<RotatedPillarBlock> INKWOOD_LOG = BLOCKS.register("inkwood_log",
        () -> new RotatedPillarBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(2.0f)
            .sound(SoundType.BAMBOO_WOOD)
            .ignitedByLava()));

    /**
     * Source block for every inkwood shape below. Their suppliers copy these properties, so
     * changing hardness or sound here changes stairs, slab, fence, gate, door and trapdoor as
     * well.
     */
    public static final DeferredBlock<Block> INKWOOD_PLANKS = BLOCKS.register("inkwood_planks",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(2.0f, 3.0f)
            .sound(SoundType.BAMBOO_WOOD)
            .ignitedByLava()));

    /**
     * Same leaf setup as the aquarelle leaves (random ticks for decay, no spawns, no suffocation,
     * destroyed by pistons); only the map color differs.
     */
    public static final DeferredBlock<LeavesBlock> INKWOOD_LEAVES = BLOCKS.register("inkwood_leaves",
        () -> new LeavesBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(0.2f)
            .randomTicks()
            .sound(SoundType.AZALEA_LEAVES)
            .noOcclusion()
            .isValidSpawn((state, level, pos, type) -> false)
            .isSuffocating((state, level, pos) -> false)
            .isViewBlocking((state, level, pos) -> false)
            .ignitedByLava()
            .pushReaction(PushReaction.DESTROY)));

    /**
     * DropExperienceBlock rolls its experience from UniformInt.of(1, 4), so each break grants 1,
     * 2, 3 or 4 points, inclusive at both ends. The field is typed as plain Block, so callers see
     * only the Block type.
     */
    public static final DeferredBlock<Block> GRAPHITE_ORE = BLOCKS.register("graphite_ore",
        () -> new DropExperienceBlock(UniformInt.of(1, 4),
            BlockBehaviour.Properties.of()
                .mapColor(MapColor.QUARTZ)
                .strength(2.0f, 4.0f)
                .sound(ModSounds.PAPER)
                .requiresCorrectToolForDrops()));

    /**
     * The hardest block of the set, with hardness 3.0 and resistance 5.0. Uses the same deepslate
     * sound as the shale.
     */
    public static final DeferredBlock<Block> GRAPHITE_BLOCK = BLOCKS.register("graphite_block",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_GRAY)
            .strength(3.0f, 5.0f)
            .sound(SoundType.DEEPSLATE)
            .requiresCorrectToolForDrops()));

    /**
     * Uses the custom inky sound and breaks at 0.8 with no tool requirement.
     */
    public static final DeferredBlock<Block> INK_BLOCK = BLOCKS.register("ink_block",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BLACK)
            .strength(0.8f)
            .sound(ModSounds.INKY)));

    /**
     * noCollission lets entities walk through it, and instabreak makes it break at once. A piston
     * push destroys it.
     */
    public static final DeferredBlock<ScribblesBlock> SCRIBBLES = BLOCKS.register("scribbles",
        () -> new ScribblesBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .noCollission()
            .instabreak()
            .sound(SoundType.GRASS)
            .noOcclusion()
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Built by the same class with the same properties as the scribbles, so only its registry name
     * tells the two apart.
     */
    public static final DeferredBlock<ScribblesBlock> DOODLE_BLOSSOM = BLOCKS.register("doodle_blossom",
        () -> new ScribblesBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .noCollission()
            .instabreak()
            .sound(SoundType.GRASS)
            .noOcclusion()
            .pushReaction(PushReaction.DESTROY)));

    /**
     * MapColor.NONE keeps it off maps, and noLootTable means it drops nothing when broken.
     * Together with no collision and instant breaking, it leaves no trace once removed.
     */
    public static final DeferredBlock<SketchBlock> SKETCH_BLOCK = BLOCKS.register("sketch_block",
        () -> new SketchBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.NONE)
            .noCollission()
            .instabreak()
            .sound(ModSounds.PAPER)
            .noOcclusion()
            .noLootTable()
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Plain paper-sounding block with a uniform strength of 0.8.
     */
    public static final DeferredBlock<Block> BLANK_CANVAS = BLOCKS.register("blank_canvas",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(0.8f)
            .sound(ModSounds.PAPER)));

    /**
     * Drops nothing and lets entities pass through, but unlike the sketch block it takes 0.4 to
     * break instead of breaking instantly. Every state emits light 7.
     */
    public static final DeferredBlock<SketchedDoorwayBlock> SKETCHED_DOORWAY = BLOCKS.register("sketched_doorway",
        () -> new SketchedDoorwayBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .noCollission()
            .strength(0.4f)
            .sound(SoundType.AMETHYST)
            .noOcclusion()
            .noLootTable()
            .lightLevel(state -> 7)
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Calls INKWOOD_PLANKS.get(), so the planks must already be built when this supplier runs. The
     * planks' default state is passed as the base state of the stairs, and all of the planks'
     * properties are copied.
     */
    public static final DeferredBlock<DraftStairBlock> INKWOOD_STAIRS = BLOCKS.register("inkwood_stairs",
        () -> new DraftStairBlock(INKWOOD_PLANKS.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(INKWOOD_PLANKS.get())));

    /**
     * A full copy of the planks' properties, so the slab breaks, sounds and burns like the planks.
     */
    public static final DeferredBlock<SlabBlock> INKWOOD_SLAB = BLOCKS.register("inkwood_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(INKWOOD_PLANKS.get())));

    /**
     * Copies the planks' properties; fence connections come from FenceBlock itself.
     */
    public static final DeferredBlock<FenceBlock> INKWOOD_FENCE = BLOCKS.register("inkwood_fence",
        () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(INKWOOD_PLANKS.get())));

    /**
     * The bamboo wood type is passed to the gate in place of a custom one, so its open and close
     * sounds come from bamboo.
     */
    public static final DeferredBlock<FenceGateBlock> INKWOOD_FENCE_GATE = BLOCKS.register("inkwood_fence_gate",
        () -> new FenceGateBlock(WoodType.BAMBOO, BlockBehaviour.Properties.ofFullCopy(INKWOOD_PLANKS.get())));

    /**
     * After copying the planks, noOcclusion stops the door from culling neighboring faces, and a
     * piston push destroys it. BlockSetType.BAMBOO supplies its sounds and open rules.
     */
    public static final DeferredBlock<DoorBlock> INKWOOD_DOOR = BLOCKS.register("inkwood_door",
        () -> new DoorBlock(BlockSetType.BAMBOO, BlockBehaviour.Properties.ofFullCopy(INKWOOD_PLANKS.get())
            .noOcclusion().pushReaction(PushReaction.DESTROY)));

    /**
     * Copied from the planks and made non-occluding, with spawning on it disabled, so a closed
     * trapdoor never acts as a spawn floor.
     */
    public static final DeferredBlock<TrapDoorBlock> INKWOOD_TRAPDOOR = BLOCKS.register("inkwood_trapdoor",
        () -> new TrapDoorBlock(BlockSetType.BAMBOO, BlockBehaviour.Properties.ofFullCopy(INKWOOD_PLANKS.get())
            .noOcclusion().isValidSpawn((state, level, pos, type) -> false)));

    /**
     * Built from the base stone's default state and properties. The correct-tool rule is set again
     * on the copy, so this shape needs a tool to drop just like the base.
     */
    public static final DeferredBlock<DraftStairBlock> DRAFTSTONE_STAIRS = BLOCKS.register("draftstone_stairs",
        () -> new DraftStairBlock(DRAFTSTONE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(DRAFTSTONE.get()).requiresCorrectToolForDrops()));

    /**
     * Same pattern as the stairs above it: a full copy of the base stone plus the correct-tool
     * rule.
     */
    public static final DeferredBlock<SlabBlock> DRAFTSTONE_SLAB = BLOCKS.register("draftstone_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(DRAFTSTONE.get()).requiresCorrectToolForDrops()));

    /**
     * Declared before its stairs, slab and wall because their suppliers call get() on it.
     */
    public static final DeferredBlock<Block> DRAFTSTONE_BRICKS = BLOCKS.register("draftstone_bricks",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.5f, 5.0f)
            .sound(ModSounds.PAPER)
            .requiresCorrectToolForDrops()));

    /**
     * Follows the same base-state-plus-copy pattern as the draftstone stairs, but using the
     * bricks.
     */
    public static final DeferredBlock<DraftStairBlock> DRAFTSTONE_BRICK_STAIRS = BLOCKS.register("draftstone_brick_stairs",
        () -> new DraftStairBlock(DRAFTSTONE_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(DRAFTSTONE_BRICKS.get()).requiresCorrectToolForDrops()));

    /**
     * Slab form of the bricks, with the correct-tool rule applied to the copied properties.
     */
    public static final DeferredBlock<SlabBlock> DRAFTSTONE_BRICK_SLAB = BLOCKS.register("draftstone_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(DRAFTSTONE_BRICKS.get()).requiresCorrectToolForDrops()));

    /**
     * Tougher than plain draftstone (2.0 and 6.0) and uses the inky sound. Its stairs, slab and
     * wall copy these values.
     */
    public static final DeferredBlock<Block> INKED_DRAFTSTONE = BLOCKS.register("inked_draftstone",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BLACK)
            .strength(2.0f, 6.0f)
            .sound(ModSounds.INKY)
            .requiresCorrectToolForDrops()));

    /**
     * Matches the bricks' strength, sound and tool rule, and differs from them only by name.
     */
    public static final DeferredBlock<Block> CHISELED_DRAFTSTONE = BLOCKS.register("chiseled_draftstone",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.5f, 5.0f)
            .sound(ModSounds.PAPER)
            .requiresCorrectToolForDrops()));

    /**
     * A pillar form with brick strength; it can be placed along any axis like the inkwood log.
     */
    public static final DeferredBlock<RotatedPillarBlock> DRAFTSTONE_PILLAR = BLOCKS.register("draftstone_pillar",
        () -> new RotatedPillarBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.5f, 5.0f)
            .sound(ModSounds.PAPER)
            .requiresCorrectToolForDrops()));

    /**
     * Passes the bamboo set type and the value 30 to the custom button. It has no collision and
     * breaks at 0.5, and a piston push destroys it. No map color is set.
     */
    public static final DeferredBlock<InkwoodButtonBlock> INKWOOD_BUTTON = BLOCKS.register("inkwood_button",
        () -> new InkwoodButtonBlock(BlockSetType.BAMBOO, 30,
            BlockBehaviour.Properties.of()
                .noCollission()
                .strength(0.5f)
                .sound(SoundType.BAMBOO_WOOD)
                .pushReaction(PushReaction.DESTROY)));

    /**
     * forceSolidOn makes the block count as solid even though it has no collision. The bamboo set
     * type is passed to the custom plate.
     */
    public static final DeferredBlock<InkwoodPressurePlateBlock> INKWOOD_PRESSURE_PLATE = BLOCKS.register("inkwood_pressure_plate",
        () -> new InkwoodPressurePlateBlock(BlockSetType.BAMBOO,
            BlockBehaviour.Properties.of()
                .mapColor(MapColor.QUARTZ)
                .forceSolidOn()
                .noCollission()
                .strength(0.5f)
                .sound(SoundType.BAMBOO_WOOD)
                .pushReaction(PushReaction.DESTROY)));

    /**
     * Burnable paper block with a uniform strength of 1.2 and no tool requirement.
     */
    public static final DeferredBlock<Block> MANUSCRIPT_PILE = BLOCKS.register("manuscript_pile",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.2f)
            .sound(ModSounds.PAPER)
            .ignitedByLava()));

    /**
     * The light function returns 15, the highest light level, in every state.
     */
    public static final DeferredBlock<Block> DRAFTING_LAMP = BLOCKS.register("drafting_lamp",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(0.8f)
            .sound(SoundType.GLASS)
            .lightLevel(state -> 15)));

    /**
     * Emits light 3 in every state and needs the correct tool to drop.
     */
    public static final DeferredBlock<Block> INKWELL_BLOCK = BLOCKS.register("inkwell_block",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.0f)
            .sound(ModSounds.INKY)
            .lightLevel(state -> 3)
            .requiresCorrectToolForDrops()));

    /**
     * CarpetBlock gives it a thin layer shape on top of the block below. It breaks at 0.1, and a
     * piston push destroys it.
     */
    public static final DeferredBlock<CarpetBlock> INK_SPLAT = BLOCKS.register("ink_splat",
        () -> new CarpetBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BLACK)
            .strength(0.1f)
            .sound(ModSounds.INKY)
            .noOcclusion()
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Custom block with a uniform strength of 2.0 and light 5 in every state, whatever state it is
     * in.
     */
    public static final DeferredBlock<UnfinishedMasterpieceBlock> UNFINISHED_MASTERPIECE = BLOCKS.register("unfinished_masterpiece",
        () -> new UnfinishedMasterpieceBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(2.0f)
            .sound(ModSounds.PAPER)
            .lightLevel(state -> 5)));

    /* ---- Walls, more stairs/slabs, pressed pages ---- */

    public static final DeferredBlock<WallBlock> DRAFTSTONE_WALL = BLOCKS.register("draftstone_wall",
        () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(DRAFTSTONE.get())
            .forceSolidOn().requiresCorrectToolForDrops()));

    /**
     * The brick wall copies the bricks and is forced solid; its connections to neighbors come from
     * WallBlock.
     */
    public static final DeferredBlock<WallBlock> DRAFTSTONE_BRICK_WALL = BLOCKS.register("draftstone_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(DRAFTSTONE_BRICKS.get())
            .forceSolidOn().requiresCorrectToolForDrops()));

    /**
     * Stairs built from the gilt stone's default state and full properties, keeping the tool rule.
     */
    public static final DeferredBlock<DraftStairBlock> GILT_STONE_STAIRS = BLOCKS.register("gilt_stone_stairs",
        () -> new DraftStairBlock(GILT_STONE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(GILT_STONE.get()).requiresCorrectToolForDrops()));

    /**
     * Slab copy of the gilt stone, which also requires the correct tool.
     */
    public static final DeferredBlock<SlabBlock> GILT_STONE_SLAB = BLOCKS.register("gilt_stone_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GILT_STONE.get()).requiresCorrectToolForDrops()));

    /**
     * Wall copy of the gilt stone, forced solid and still requiring the correct tool.
     */
    public static final DeferredBlock<WallBlock> GILT_STONE_WALL = BLOCKS.register("gilt_stone_wall",
        () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(GILT_STONE.get())
            .forceSolidOn().requiresCorrectToolForDrops()));

    /**
     * Stairs for the shale, so they keep its deepslate sound and 1.4 hardness.
     */
    public static final DeferredBlock<DraftStairBlock> GRAPHITE_SHALE_STAIRS = BLOCKS.register("graphite_shale_stairs",
        () -> new DraftStairBlock(GRAPHITE_SHALE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(GRAPHITE_SHALE.get()).requiresCorrectToolForDrops()));

    /**
     * Slab copy of the shale, keeping its deepslate sound and tool rule.
     */
    public static final DeferredBlock<SlabBlock> GRAPHITE_SHALE_SLAB = BLOCKS.register("graphite_shale_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GRAPHITE_SHALE.get()).requiresCorrectToolForDrops()));

    /**
     * Wall copy of the shale, forced solid, using the same wall pattern as the other stone
     * families.
     */
    public static final DeferredBlock<WallBlock> GRAPHITE_SHALE_WALL = BLOCKS.register("graphite_shale_wall",
        () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(GRAPHITE_SHALE.get())
            .forceSolidOn().requiresCorrectToolForDrops()));

    /**
     * Stairs for the inked stone, with its 2.0 hardness, 6.0 resistance and inky sound.
     */
    public static final DeferredBlock<DraftStairBlock> INKED_DRAFTSTONE_STAIRS = BLOCKS.register("inked_draftstone_stairs",
        () -> new DraftStairBlock(INKED_DRAFTSTONE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(INKED_DRAFTSTONE.get()).requiresCorrectToolForDrops()));

    /**
     * Slab copy of the inked stone, with the tool rule kept.
     */
    public static final DeferredBlock<SlabBlock> INKED_DRAFTSTONE_SLAB = BLOCKS.register("inked_draftstone_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(INKED_DRAFTSTONE.get()).requiresCorrectToolForDrops()));

    /**
     * Wall copy of the inked stone, the last of the four stone families that get a wall.
     */
    public static final DeferredBlock<WallBlock> INKED_DRAFTSTONE_WALL = BLOCKS.register("inked_draftstone_wall",
        () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(INKED_DRAFTSTONE.get())
            .forceSolidOn().requiresCorrectToolForDrops()));

    /**
     * Base of the pressed page pair, with hardness 1.0 and resistance 3.0. It has no tool
     * requirement, so neither does its slab or stairs.
     */
    public static final DeferredBlock<Block> PRESSED_PAGE = BLOCKS.register("pressed_page",
        () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.0f, 3.0f)
            .sound(ModSounds.PAPER)));

    /**
     * The slab is declared before the stairs here. That order does not matter, since both depend
     * only on the pressed page above.
     */
    public static final DeferredBlock<SlabBlock> PRESSED_PAGE_SLAB = BLOCKS.register("pressed_page_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(PRESSED_PAGE.get())));

    /**
     * Stairs built from the pressed page's state and properties, without the correct-tool rule.
     */
    public static final DeferredBlock<DraftStairBlock> PRESSED_PAGE_STAIRS = BLOCKS.register("pressed_page_stairs",
        () -> new DraftStairBlock(PRESSED_PAGE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(PRESSED_PAGE.get())));

    /* ---- Glyph blocks ---- */

    public static final DeferredBlock<Block> GLYPH_ALPHA = BLOCKS.register("glyph_alpha", ModBlocks::glyph);
    /**
     * All four glyph entries use the same factory, so they differ only by registry name.
     */
    public static final DeferredBlock<Block> GLYPH_BETA = BLOCKS.register("glyph_beta", ModBlocks::glyph);
    /**
     * The method reference is a valid Supplier because glyph() takes no arguments and returns a
     * Block.
     */
    public static final DeferredBlock<Block> GLYPH_GAMMA = BLOCKS.register("glyph_gamma", ModBlocks::glyph);
    /**
     * Each registration calls the factory once, so every glyph name is bound to its own block
     * object.
     */
    public static final DeferredBlock<Block> GLYPH_DELTA = BLOCKS.register("glyph_delta", ModBlocks::glyph);

    /**
     * Builds a new Block on every call rather than returning a shared one, which keeps each of the
     * four glyph registrations a separate instance. It has brick-like strength (1.5 and 5.0) and
     * needs the correct tool to drop.
     */
    private static Block glyph() {
        return new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(1.5f, 5.0f)
            .sound(ModSounds.PAPER)
            .requiresCorrectToolForDrops());
    }

    /* ---- Interactive / unique blocks ---- */

    public static final DeferredBlock<LanternBlock> MARGIN_LANTERN = BLOCKS.register("margin_lantern",
        () -> new LanternBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .forceSolidOn()
            .strength(0.5f)
            .sound(SoundType.LANTERN)
            .lightLevel(state -> 14)
            .noOcclusion()
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Custom stand with hardness 2.0 and resistance 3.0. It is non-occluding, so neighboring faces
     * still render, and lava can ignite it.
     */
    public static final DeferredBlock<ManuscriptStandBlock> MANUSCRIPT_STAND = BLOCKS.register("manuscript_stand",
        () -> new ManuscriptStandBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .strength(2.0f, 3.0f)
            .sound(SoundType.BAMBOO_WOOD)
            .noOcclusion()
            .ignitedByLava()));

    /**
     * dynamicShape marks its shape as able to vary, so the game does not precompute one fixed
     * shape for it. It has no collision, no spawning on it, and a piston push destroys it.
     */
    public static final DeferredBlock<SketchScaffoldBlock> SKETCH_SCAFFOLD = BLOCKS.register("sketch_scaffold",
        () -> new SketchScaffoldBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.QUARTZ)
            .noCollission()
            .strength(0.6f)
            .sound(ModSounds.PAPER)
            .noOcclusion()
            .dynamicShape()
            .isValidSpawn((state, level, pos, type) -> false)
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Typed as plain Block although the supplier builds an InkVatBlock, so code that reads this
     * field sees only the Block type. It needs the correct tool to drop and does not occlude its
     * neighbors.
     */
    public static final DeferredBlock<Block> INK_VAT = BLOCKS.register("ink_vat",
        () -> new InkVatBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f, 4.0f)
            .sound(ModSounds.INKY)
            .requiresCorrectToolForDrops()
            .noOcclusion()));

    /**
     * Glass-like block that is non-occluding, blocks no view and suffocates no one. The false
     * redstone-conductor predicate keeps it from carrying redstone power through to neighbors.
     */
    public static final DeferredBlock<TransparentBlock> BLOTTED_GLASS = BLOCKS.register("blotted_glass",
        () -> new TransparentBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BLACK)
            .strength(0.3f)
            .sound(SoundType.GLASS)
            .noOcclusion()
            .isValidSpawn((state, level, pos, type) -> false)
            .isRedstoneConductor((state, level, pos) -> false)
            .isSuffocating((state, level, pos) -> false)
            .isViewBlocking((state, level, pos) -> false)));

    /**
     * IronBarsBlock gives the pane its thin shape and its joins to adjacent panes and solid faces.
     * It matches the blotted glass's strength, sound and color.
     */
    public static final DeferredBlock<IronBarsBlock> BLOTTED_GLASS_PANE = BLOCKS.register("blotted_glass_pane",
        () -> new IronBarsBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BLACK)
            .strength(0.3f)
            .sound(SoundType.GLASS)
            .noOcclusion()));
}
