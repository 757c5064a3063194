/*
 * Declares the mod's items as static DeferredItem handles gathered in one DeferredRegister. Each
 * register call stores an id and a supplier. The supplier runs only when the item registry event
 * fires for ITEMS, and only then does a handle's get() return a real item. Block items read
 * handles from ModBlocks, spawn eggs read entity holders from ModEntities, and tools and armor
 * read tiers and materials from ModTiers and ModArmorMaterials. Because of this, those objects are
 * looked up inside the suppliers rather than when the fields are created.
 */
package com.quadelor.registry;

import com.quadelor.item.ArchitectsQuillItem;
import com.quadelor.item.AuthorsPenItem;
import com.quadelor.item.BlottedHeartItem;
import com.quadelor.item.BlueprintItem;
import com.quadelor.item.DraftsmansCompassItem;
import com.quadelor.item.EraserItem;
import com.quadelor.item.InkBombItem;
import com.quadelor.item.InkFlaskItem;
import com.quadelor.item.InkGlobItem;
import com.quadelor.item.MasterstrokeItem;
import com.quadelor.item.OverflowingInkwellItem;
import com.quadelor.item.PaperWadItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.Unbreakable;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every field is static final, so all register calls run when this class initializes. The class
 * must be loaded, for example by referencing ITEMS, before the registry event fires; after that
 * event, DeferredRegister refuses new entries. Calling get() on any handle before the event has
 * produced its item throws instead of returning null.
 */
public class ModItems {
    /**
     * Namespace for every id below, so "graphite" becomes "quadelor:graphite". It must equal
     * the mod id that assets and data use. Each name must be unique in it, since registering the
     * same name twice fails at startup.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("quadelor");

    // ── Tools ──
    public static final DeferredItem<ArchitectsQuillItem> ARCHITECTS_QUILL =
            ITEMS.register("architects_quill", () ->
                    new ArchitectsQuillItem(new Item.Properties().durability(128)));

    /**
     * Unlike the quill above, whose durability(128) also caps its stack at one, the pen has no
     * damage counter, so stacksTo(1) is set explicitly. The Unbreakable component marks the stack
     * as never taking damage, and its true argument makes the tooltip show that. EPIC rarity only
     * changes the colour of the name.
     */
    public static final DeferredItem<AuthorsPenItem> AUTHORS_PEN =
            ITEMS.register("authors_pen", () ->
                    new AuthorsPenItem(new Item.Properties().stacksTo(1)
                            .component(DataComponents.UNBREAKABLE, new Unbreakable(true))
                            .rarity(Rarity.EPIC)));

    // ── Crafting Materials ──
    public static final DeferredItem<Item> GRAPHITE =
            ITEMS.register("graphite", () -> new Item(new Item.Properties()));

    /**
     * A plain Item with default Properties: it stacks to 64, has common rarity and has no
     * behaviour of its own. The plain materials below follow the same pattern.
     */
    public static final DeferredItem<Item> CRUMPLED_DOODLE =
            ITEMS.register("crumpled_doodle", () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ERASER_SHAVING =
            ITEMS.register("eraser_shaving", () -> new Item(new Item.Properties()));

    /**
     * UNCOMMON rarity is the only difference from the plain materials around it, and it affects
     * only the colour of the displayed name.
     */
    public static final DeferredItem<Item> INKBOUND_NIB =
            ITEMS.register("inkbound_nib", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    /**
     * The item's behaviour is in BlottedHeartItem. These Properties only limit it to one per slot
     * and give it RARE rarity.
     */
    public static final DeferredItem<BlottedHeartItem> BLOTTED_HEART =
            ITEMS.register("blotted_heart", () ->
                    new BlottedHeartItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)));

    /**
     * Limited to one per slot with no durability, so stacking is blocked by the size cap alone and
     * not by a damage value.
     */
    public static final DeferredItem<OverflowingInkwellItem> OVERFLOWING_INKWELL =
            ITEMS.register("overflowing_inkwell", () ->
                    new OverflowingInkwellItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));

    // ── Ink Glob ──
    public static final DeferredItem<InkGlobItem> INK_GLOB =
            ITEMS.register("ink_glob", () ->
                    new InkGlobItem(new Item.Properties().stacksTo(16)));

    // ── Music Disc ──
    public static final DeferredItem<Item> MUSIC_DISC_FIRST_DRAFT =
            ITEMS.register("music_disc_first_draft", () ->
                    new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)
                            .jukeboxPlayable(ModJukeboxSongs.FIRST_DRAFT)));

    // ── Ink Bomb ──
    public static final DeferredItem<InkBombItem> INK_BOMB =
            ITEMS.register("ink_bomb", () ->
                    new InkBombItem(new Item.Properties().stacksTo(16)));

    // ── Utility Tools ──
    public static final DeferredItem<EraserItem> ERASER =
            ITEMS.register("eraser", () ->
                    new EraserItem(new Item.Properties().durability(96)));

    // ── Weapons ──
    public static final DeferredItem<MasterstrokeItem> MASTERSTROKE =
            ITEMS.register("masterstroke", () ->
                    new MasterstrokeItem(ModTiers.INKBOUND,
                            new Item.Properties().rarity(Rarity.EPIC)
                                    .attributes(SwordItem.createAttributes(ModTiers.INKBOUND, 4, -2.0f))));

    // ── Plants ──
    public static final DeferredItem<Item> SPARK_OF_INSPIRATION =
            ITEMS.register("spark_of_inspiration", () ->
                    new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    /**
     * The food values feed the hunger bar. Nutrition 3 restores three hunger points, and build()
     * turns the 0.4 modifier into saturation of 3 × 0.4 × 2 = 2.4. fast() cuts eating time from
     * the default 1.6 seconds to 0.8. No effects are attached, so eating one only restores hunger
     * and saturation.
     */
    public static final DeferredItem<Item> INKBERRIES =
            ITEMS.register("inkberries", () ->
                    new Item(new Item.Properties()
                            .food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.4f).fast().build())));

    // ── Block Items (BlockItem for blocks without special item behavior) ──
    public static final DeferredItem<BlockItem> DRAFTSTONE_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone", ModBlocks.DRAFTSTONE);

    /**
     * registerSimpleBlockItem wraps the given block holder in a BlockItem with default Properties.
     * The id string is passed separately from the block, so a different spelling here registers
     * the item under an id that does not match its block, and nothing reports an error.
     */
    public static final DeferredItem<BlockItem> HATCHED_DRAFTSTONE_ITEM =
            ITEMS.registerSimpleBlockItem("hatched_draftstone", ModBlocks.HATCHED_DRAFTSTONE);

    /**
     * The ModBlocks handle is passed rather than a Block because the block is read only when the
     * item supplier runs. The block registry has been filled by then, so this works even though
     * the block does not exist yet when this field is created.
     */
    public static final DeferredItem<BlockItem> DRAFT_SOIL_ITEM =
            ITEMS.registerSimpleBlockItem("draft_soil", ModBlocks.DRAFT_SOIL);

    public static final DeferredItem<BlockItem> SCRIBBLE_TURF_ITEM =
            ITEMS.registerSimpleBlockItem("scribble_turf", ModBlocks.SCRIBBLE_TURF);

    public static final DeferredItem<BlockItem> RULED_PAPER_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem("ruled_paper_block", ModBlocks.RULED_PAPER_BLOCK);

    public static final DeferredItem<BlockItem> MARGIN_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem("margin_block", ModBlocks.MARGIN_BLOCK);

    public static final DeferredItem<BlockItem> FADED_DRAFTSTONE_ITEM =
            ITEMS.registerSimpleBlockItem("faded_draftstone", ModBlocks.FADED_DRAFTSTONE);

    /**
     * A simple block item stacks to 64 whatever the placed block does. Any special behaviour
     * belongs to the block in ModBlocks.
     */
    public static final DeferredItem<BlockItem> ERASER_DUST_ITEM =
            ITEMS.registerSimpleBlockItem("eraser_dust", ModBlocks.ERASER_DUST);

    // ── Inkwood Block Items ──
    public static final DeferredItem<BlockItem> INKWOOD_LOG_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_log", ModBlocks.INKWOOD_LOG);

    public static final DeferredItem<BlockItem> INKWOOD_PLANKS_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_planks", ModBlocks.INKWOOD_PLANKS);

    /**
     * Leaves also get a plain BlockItem. Decay, tinting or drops are properties of the block, not
     * of this item.
     */
    public static final DeferredItem<BlockItem> INKWOOD_LEAVES_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_leaves", ModBlocks.INKWOOD_LEAVES);

    // ── Graphite Block Items ──
    public static final DeferredItem<BlockItem> GRAPHITE_ORE_ITEM =
            ITEMS.registerSimpleBlockItem("graphite_ore", ModBlocks.GRAPHITE_ORE);

    public static final DeferredItem<BlockItem> GRAPHITE_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem("graphite_block", ModBlocks.GRAPHITE_BLOCK);

    // ── Ink Block Item ──
    public static final DeferredItem<BlockItem> INK_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem("ink_block", ModBlocks.INK_BLOCK);

    // ── Overworld Decorative Block Items ──
    public static final DeferredItem<BlockItem> SCRIBBLES_ITEM =
            ITEMS.registerSimpleBlockItem("scribbles", ModBlocks.SCRIBBLES);

    /**
     * Placing this goes through the plain BlockItem path, so the block itself decides whether the
     * target position can hold it.
     */
    public static final DeferredItem<BlockItem> DOODLE_BLOSSOM_ITEM =
            ITEMS.registerSimpleBlockItem("doodle_blossom", ModBlocks.DOODLE_BLOSSOM);

    public static final DeferredItem<BlockItem> SKETCH_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem("sketch_block", ModBlocks.SKETCH_BLOCK);

    public static final DeferredItem<BlockItem> BLANK_CANVAS_ITEM =
            ITEMS.registerSimpleBlockItem("blank_canvas", ModBlocks.BLANK_CANVAS);

    // ── Inkwood Building Block Items ──
    public static final DeferredItem<BlockItem> INKWOOD_STAIRS_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_stairs", ModBlocks.INKWOOD_STAIRS);

    /**
     * Building-shape variants like stairs, slabs, fences and gates need no custom item here. All
     * placement rules come from the block each holder resolves to.
     */
    public static final DeferredItem<BlockItem> INKWOOD_SLAB_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_slab", ModBlocks.INKWOOD_SLAB);

    public static final DeferredItem<BlockItem> INKWOOD_FENCE_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_fence", ModBlocks.INKWOOD_FENCE);

    public static final DeferredItem<BlockItem> INKWOOD_FENCE_GATE_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_fence_gate", ModBlocks.INKWOOD_FENCE_GATE);

    // Inkwood Door (tall block - DoubleHighBlockItem)
    public static final DeferredItem<DoubleHighBlockItem> INKWOOD_DOOR_ITEM =
            ITEMS.register("inkwood_door", () -> new DoubleHighBlockItem(ModBlocks.INKWOOD_DOOR.get(),
                    new Item.Properties()));

    /**
     * A trapdoor fills one block space, so a plain BlockItem is enough. The door above instead
     * builds a DoubleHighBlockItem in its own supplier and calls ModBlocks.INKWOOD_DOOR.get()
     * inside it. That call works only there, after blocks are registered; moved to field
     * initialization it would throw.
     */
    public static final DeferredItem<BlockItem> INKWOOD_TRAPDOOR_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_trapdoor", ModBlocks.INKWOOD_TRAPDOOR);

    // ── Draftstone Block Items ──
    public static final DeferredItem<BlockItem> DRAFTSTONE_STAIRS_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone_stairs", ModBlocks.DRAFTSTONE_STAIRS);

    public static final DeferredItem<BlockItem> DRAFTSTONE_SLAB_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone_slab", ModBlocks.DRAFTSTONE_SLAB);

    /**
     * The brick family repeats the draftstone pattern. Each shape has its own block holder and its
     * own item id, and every pair has to be added separately.
     */
    public static final DeferredItem<BlockItem> DRAFTSTONE_BRICKS_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone_bricks", ModBlocks.DRAFTSTONE_BRICKS);

    public static final DeferredItem<BlockItem> DRAFTSTONE_BRICK_STAIRS_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone_brick_stairs", ModBlocks.DRAFTSTONE_BRICK_STAIRS);

    public static final DeferredItem<BlockItem> DRAFTSTONE_BRICK_SLAB_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone_brick_slab", ModBlocks.DRAFTSTONE_BRICK_SLAB);

    public static final DeferredItem<BlockItem> INKED_DRAFTSTONE_ITEM =
            ITEMS.registerSimpleBlockItem("inked_draftstone", ModBlocks.INKED_DRAFTSTONE);

    // ── Functional Block Items ──
    public static final DeferredItem<BlockItem> PAINTED_TURF_ITEM =
            ITEMS.registerSimpleBlockItem("painted_turf", ModBlocks.PAINTED_TURF);

    public static final DeferredItem<BlockItem> GILT_STONE_ITEM =
            ITEMS.registerSimpleBlockItem("gilt_stone", ModBlocks.GILT_STONE);

    public static final DeferredItem<BlockItem> AQUARELLE_LEAVES_ITEM =
            ITEMS.registerSimpleBlockItem("aquarelle_leaves", ModBlocks.AQUARELLE_LEAVES);

    public static final DeferredItem<BlockItem> GRAPHITE_SHALE_ITEM =
            ITEMS.registerSimpleBlockItem("graphite_shale", ModBlocks.GRAPHITE_SHALE);

    public static final DeferredItem<BlockItem> GILDED_FRAME_ITEM =
            ITEMS.registerSimpleBlockItem("gilded_frame", ModBlocks.GILDED_FRAME);

    public static final DeferredItem<BlockItem> CHISELED_DRAFTSTONE_ITEM =
            ITEMS.registerSimpleBlockItem("chiseled_draftstone", ModBlocks.CHISELED_DRAFTSTONE);

    /**
     * Whether the pillar rotates along an axis when placed depends on its block. The item passes
     * placement straight through.
     */
    public static final DeferredItem<BlockItem> DRAFTSTONE_PILLAR_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone_pillar", ModBlocks.DRAFTSTONE_PILLAR);

    // ── Inkwood Block Items (redstone) ──
    public static final DeferredItem<BlockItem> INKWOOD_BUTTON_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_button", ModBlocks.INKWOOD_BUTTON);

    /**
     * Redstone behaviour such as activation by entities belongs to the block. The item only places
     * it.
     */
    public static final DeferredItem<BlockItem> INKWOOD_PRESSURE_PLATE_ITEM =
            ITEMS.registerSimpleBlockItem("inkwood_pressure_plate", ModBlocks.INKWOOD_PRESSURE_PLATE);

    // ── Functional Utility Blocks ──
    public static final DeferredItem<BlockItem> MANUSCRIPT_PILE_ITEM =
            ITEMS.registerSimpleBlockItem("manuscript_pile", ModBlocks.MANUSCRIPT_PILE);

    /**
     * Any light the lamp gives off comes from the block's own properties. Nothing on the item side
     * sets it.
     */
    public static final DeferredItem<BlockItem> DRAFTING_LAMP_ITEM =
            ITEMS.registerSimpleBlockItem("drafting_lamp", ModBlocks.DRAFTING_LAMP);

    public static final DeferredItem<BlockItem> INKWELL_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem("inkwell_block", ModBlocks.INKWELL_BLOCK);

    // ── Decorative Block Items ──
    public static final DeferredItem<BlockItem> INK_SPLAT_ITEM =
            ITEMS.registerSimpleBlockItem("ink_splat", ModBlocks.INK_SPLAT);

    public static final DeferredItem<BlockItem> UNFINISHED_MASTERPIECE_ITEM =
            ITEMS.registerSimpleBlockItem("unfinished_masterpiece", ModBlocks.UNFINISHED_MASTERPIECE);

    // ── Graphite Tools ──
    public static final DeferredItem<SwordItem> GRAPHITE_SWORD =
            ITEMS.register("graphite_sword", () ->
                    new SwordItem(ModTiers.GRAPHITE,
                            new Item.Properties().attributes(SwordItem.createAttributes(ModTiers.GRAPHITE, 3, -2.4f))));

    /**
     * The TieredItem constructor takes durability and mining rules from the tier, so these
     * Properties carry only attack attributes. createAttributes adds the tier's attack bonus to
     * the given 1.0 damage, on top of the player's base damage of 1. It adds -2.8 to the base
     * attack speed of 4.0, giving 1.2 swings per second. The sword above uses 3 and -2.4, which
     * gives 1.6.
     */
    public static final DeferredItem<PickaxeItem> GRAPHITE_PICKAXE =
            ITEMS.register("graphite_pickaxe", () ->
                    new PickaxeItem(ModTiers.GRAPHITE,
                            new Item.Properties().attributes(PickaxeItem.createAttributes(ModTiers.GRAPHITE, 1.0f, -2.8f))));

    /**
     * The axe hits hardest and swings slowest of this set: 6.0 damage plus the tier bonus, and
     * speed 4.0 - 3.1 = 0.9 swings per second.
     */
    public static final DeferredItem<AxeItem> GRAPHITE_AXE =
            ITEMS.register("graphite_axe", () ->
                    new AxeItem(ModTiers.GRAPHITE,
                            new Item.Properties().attributes(AxeItem.createAttributes(ModTiers.GRAPHITE, 6.0f, -3.1f))));

    /**
     * 1.5 damage plus the tier bonus, and a speed of 4.0 - 3.0 = 1.0 swing per second.
     */
    public static final DeferredItem<ShovelItem> GRAPHITE_SHOVEL =
            ITEMS.register("graphite_shovel", () ->
                    new ShovelItem(ModTiers.GRAPHITE,
                            new Item.Properties().attributes(ShovelItem.createAttributes(ModTiers.GRAPHITE, 1.5f, -3.0f))));

    /**
     * The negative damage is added to the tier bonus, so the hoe deals less than the tier alone
     * would give. Speed 4.0 - 1.0 = 3.0 swings per second makes it the fastest graphite tool.
     */
    public static final DeferredItem<HoeItem> GRAPHITE_HOE =
            ITEMS.register("graphite_hoe", () ->
                    new HoeItem(ModTiers.GRAPHITE,
                            new Item.Properties().attributes(HoeItem.createAttributes(ModTiers.GRAPHITE, -2.0f, -1.0f))));

    // ── Inkbound Tools ──
    public static final DeferredItem<SwordItem> INKBOUND_SWORD =
            ITEMS.register("inkbound_sword", () ->
                    new SwordItem(ModTiers.INKBOUND,
                            new Item.Properties().attributes(SwordItem.createAttributes(ModTiers.INKBOUND, 3, -2.4f))));

    /**
     * The same damage and speed values as the graphite pickaxe. Every difference in mining level,
     * durability and bonus damage comes from ModTiers.INKBOUND. The inkbound sword matches the
     * graphite one at 3 and -2.4, while the Masterstroke uses 4 and -2.0, which gives 2.0 swings
     * per second.
     */
    public static final DeferredItem<PickaxeItem> INKBOUND_PICKAXE =
            ITEMS.register("inkbound_pickaxe", () ->
                    new PickaxeItem(ModTiers.INKBOUND,
                            new Item.Properties().attributes(PickaxeItem.createAttributes(ModTiers.INKBOUND, 1.0f, -2.8f))));

    /**
     * This axe departs from its graphite twin in both values: 5.5 base damage instead of 6.0, and
     * speed 4.0 - 3.0 = 1.0 instead of 0.9.
     */
    public static final DeferredItem<AxeItem> INKBOUND_AXE =
            ITEMS.register("inkbound_axe", () ->
                    new AxeItem(ModTiers.INKBOUND,
                            new Item.Properties().attributes(AxeItem.createAttributes(ModTiers.INKBOUND, 5.5f, -3.0f))));

    /**
     * Same numbers as the graphite shovel, so only the tier changes its results.
     */
    public static final DeferredItem<ShovelItem> INKBOUND_SHOVEL =
            ITEMS.register("inkbound_shovel", () ->
                    new ShovelItem(ModTiers.INKBOUND,
                            new Item.Properties().attributes(ShovelItem.createAttributes(ModTiers.INKBOUND, 1.5f, -3.0f))));

    /**
     * -3.0 damage is added to the tier bonus, and a speed modifier of 0.0 leaves the base 4.0
     * swings per second unchanged.
     */
    public static final DeferredItem<HoeItem> INKBOUND_HOE =
            ITEMS.register("inkbound_hoe", () ->
                    new HoeItem(ModTiers.INKBOUND,
                            new Item.Properties().attributes(HoeItem.createAttributes(ModTiers.INKBOUND, -3.0f, 0.0f))));

    // ── Inkbound Armor ──
    public static final DeferredItem<ArmorItem> INKBOUND_HELMET =
            ITEMS.register("inkbound_helmet", () ->
                    new ArmorItem(ModArmorMaterials.INKBOUND, ArmorItem.Type.HELMET,
                            new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(26))));

    /**
     * Defense and toughness come from the ModArmorMaterials holder, but durability has to be set
     * here. getDurability multiplies the shared factor by a per-slot number: a chestplate gets 16
     * × 26 = 416 and a helmet 11 × 26 = 286. Every piece of a set passes the same factor so the
     * set wears evenly.
     */
    public static final DeferredItem<ArmorItem> INKBOUND_CHESTPLATE =
            ITEMS.register("inkbound_chestplate", () ->
                    new ArmorItem(ModArmorMaterials.INKBOUND, ArmorItem.Type.CHESTPLATE,
                            new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(26))));

    /**
     * Leggings use the slot factor 15, giving 15 × 26 = 390 durability.
     */
    public static final DeferredItem<ArmorItem> INKBOUND_LEGGINGS =
            ITEMS.register("inkbound_leggings", () ->
                    new ArmorItem(ModArmorMaterials.INKBOUND, ArmorItem.Type.LEGGINGS,
                            new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(26))));

    /**
     * Boots use the slot factor 13, giving 13 × 26 = 338 durability.
     */
    public static final DeferredItem<ArmorItem> INKBOUND_BOOTS =
            ITEMS.register("inkbound_boots", () ->
                    new ArmorItem(ModArmorMaterials.INKBOUND, ArmorItem.Type.BOOTS,
                            new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(26))));

    // ── Draftsman Armor ──
    public static final DeferredItem<ArmorItem> DRAFTSMAN_CAP =
            ITEMS.register("draftsman_cap", () ->
                    new ArmorItem(ModArmorMaterials.DRAFTSMAN, ArmorItem.Type.HELMET,
                            new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(12))));

    /**
     * The draftsman set shares the factor 12, so the coat gets 16 × 12 = 192 and the cap 11 × 12 =
     * 132. That is under half of each inkbound piece.
     */
    public static final DeferredItem<ArmorItem> DRAFTSMAN_COAT =
            ITEMS.register("draftsman_coat", () ->
                    new ArmorItem(ModArmorMaterials.DRAFTSMAN, ArmorItem.Type.CHESTPLATE,
                            new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(12))));

    /**
     * 15 × 12 = 180 durability.
     */
    public static final DeferredItem<ArmorItem> DRAFTSMAN_LEGGINGS =
            ITEMS.register("draftsman_leggings", () ->
                    new ArmorItem(ModArmorMaterials.DRAFTSMAN, ArmorItem.Type.LEGGINGS,
                            new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(12))));

    /**
     * 13 × 12 = 156 durability. Changing the shared 12 in one piece only would break the even
     * ratio across the set.
     */
    public static final DeferredItem<ArmorItem> DRAFTSMAN_SLIPPERS =
            ITEMS.register("draftsman_slippers", () ->
                    new ArmorItem(ModArmorMaterials.DRAFTSMAN, ArmorItem.Type.BOOTS,
                            new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(12))));

    // ── Spawn Eggs ──
    public static final DeferredItem<Item> DOODLE_SPAWN_EGG =
            ITEMS.register("doodle_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.DOODLE, 0xF4F1E8, 0x1A1A1F, new Item.Properties()));

    /**
     * DeferredSpawnEggItem takes the entity holder instead of an EntityType, so the type is looked
     * up only when needed. The two ints are the egg's base and spot colours in 0xRRGGBB form. The
     * handle is typed as plain Item, so callers see no spawn-egg-specific methods.
     */
    public static final DeferredItem<Item> SMUDGE_SPAWN_EGG =
            ITEMS.register("smudge_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.SMUDGE, 0xC9C4CE, 0xE8A0A8, new Item.Properties()));

    /**
     * Using the egg spawns whatever entity type this holder resolves to, so the holder must name
     * an entity that ModEntities registers.
     */
    public static final DeferredItem<Item> INKWING_SPAWN_EGG =
            ITEMS.register("inkwing_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.INKWING, 0xF7F4EC, 0x8A8A92, new Item.Properties()));

    public static final DeferredItem<Item> SCRIBBLE_SPAWN_EGG =
            ITEMS.register("scribble_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.SCRIBBLE, 0xF4F1E8, 0x3A3A42, new Item.Properties()));

    public static final DeferredItem<Item> MARGINALIA_SPAWN_EGG =
            ITEMS.register("marginalia_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.MARGINALIA, 0xEFEAE0, 0xC86060, new Item.Properties()));

    /**
     * As with every egg, the colours only tint the item texture. They have no effect on the entity
     * that spawns.
     */
    public static final DeferredItem<Item> CHARCOAL_BRUTE_SPAWN_EGG =
            ITEMS.register("charcoal_brute_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.CHARCOAL_BRUTE, 0x3F3F3F, 0x262626, new Item.Properties()));

    public static final DeferredItem<Item> MUSE_SPAWN_EGG =
            ITEMS.register("muse_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.MUSE, 0xFFFAF0, 0x7ACAEF, new Item.Properties()));

    public static final DeferredItem<Item> BOOKWYRM_SPAWN_EGG =
            ITEMS.register("bookwyrm_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.BOOKWYRM, 0xF1EBE5, 0x8A8A8A, new Item.Properties()));

    public static final DeferredItem<Item> INK_GOLEM_SPAWN_EGG =
            ITEMS.register("ink_golem_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.INK_GOLEM, 0x1A1A1F, 0xF1EBE5, new Item.Properties()));

    public static final DeferredItem<Item> ERASER_WISP_SPAWN_EGG =
            ITEMS.register("eraser_wisp_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.ERASER_WISP, 0xF2F6E9, 0xD8D8C8, new Item.Properties()));

    public static final DeferredItem<Item> THE_BLOT_SPAWN_EGG =
            ITEMS.register("the_blot_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.THE_BLOT, 0x1A1A1F, 0x4A4A5C, new Item.Properties()));

    public static final DeferredItem<Item> THE_ILLUSTRATOR_SPAWN_EGG =
            ITEMS.register("the_illustrator_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.THE_ILLUSTRATOR, 0xF4F1E8, 0x8A8A92, new Item.Properties()));

    // ── Materials ──
    public static final DeferredItem<Item> GRAPHITE_DUST =
            ITEMS.register("graphite_dust", () -> new Item(new Item.Properties()));

    /**
     * A plain stackable material with no Properties changes.
     */
    public static final DeferredItem<Item> BOOKBINDERS_THREAD =
            ITEMS.register("bookbinders_thread", () -> new Item(new Item.Properties()));

    // ── Page Pipeline Items ──
    public static final DeferredItem<Item> BLANK_PAGE =
            ITEMS.register("blank_page", () -> new Item(new Item.Properties()));

    /**
     * Like the blank page, this is a plain Item. Any step from blank to inked happens in code
     * outside this class.
     */
    public static final DeferredItem<Item> INKED_PAGE =
            ITEMS.register("inked_page", () -> new Item(new Item.Properties()));

    // ── Utility Tools ──
    public static final DeferredItem<InkFlaskItem> INK_FLASK =
            ITEMS.register("ink_flask", () -> new InkFlaskItem(new Item.Properties().stacksTo(16)));

    /**
     * Capped at 16 per slot, the same as the ink flask, ink glob and ink bomb.
     */
    public static final DeferredItem<PaperWadItem> PAPER_WAD =
            ITEMS.register("paper_wad", () -> new PaperWadItem(new Item.Properties().stacksTo(16)));

    /**
     * Limited to one per slot with no durability value. Like the pen, nothing in these Properties
     * wears it out.
     */
    public static final DeferredItem<DraftsmansCompassItem> DRAFTSMANS_COMPASS =
            ITEMS.register("draftsmans_compass", () -> new DraftsmansCompassItem(new Item.Properties().stacksTo(1)));

    // ── Block Items ──
    public static final DeferredItem<BlockItem> DRAFTSTONE_WALL_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone_wall", ModBlocks.DRAFTSTONE_WALL);

    /**
     * Walls join plain BlockItem registrations. Connecting to neighbours is handled by the block.
     */
    public static final DeferredItem<BlockItem> DRAFTSTONE_BRICK_WALL_ITEM =
            ITEMS.registerSimpleBlockItem("draftstone_brick_wall", ModBlocks.DRAFTSTONE_BRICK_WALL);

    public static final DeferredItem<BlockItem> GILT_STONE_STAIRS_ITEM =
            ITEMS.registerSimpleBlockItem("gilt_stone_stairs", ModBlocks.GILT_STONE_STAIRS);

    public static final DeferredItem<BlockItem> GILT_STONE_SLAB_ITEM =
            ITEMS.registerSimpleBlockItem("gilt_stone_slab", ModBlocks.GILT_STONE_SLAB);

    public static final DeferredItem<BlockItem> GILT_STONE_WALL_ITEM =
            ITEMS.registerSimpleBlockItem("gilt_stone_wall", ModBlocks.GILT_STONE_WALL);

    /**
     * Each stone family (gilt stone, graphite shale, inked draftstone) registers its stairs, slab
     * and wall items separately, one id per shape.
     */
    public static final DeferredItem<BlockItem> GRAPHITE_SHALE_STAIRS_ITEM =
            ITEMS.registerSimpleBlockItem("graphite_shale_stairs", ModBlocks.GRAPHITE_SHALE_STAIRS);

    public static final DeferredItem<BlockItem> GRAPHITE_SHALE_SLAB_ITEM =
            ITEMS.registerSimpleBlockItem("graphite_shale_slab", ModBlocks.GRAPHITE_SHALE_SLAB);

    public static final DeferredItem<BlockItem> GRAPHITE_SHALE_WALL_ITEM =
            ITEMS.registerSimpleBlockItem("graphite_shale_wall", ModBlocks.GRAPHITE_SHALE_WALL);

    public static final DeferredItem<BlockItem> INKED_DRAFTSTONE_STAIRS_ITEM =
            ITEMS.registerSimpleBlockItem("inked_draftstone_stairs", ModBlocks.INKED_DRAFTSTONE_STAIRS);

    public static final DeferredItem<BlockItem> INKED_DRAFTSTONE_SLAB_ITEM =
            ITEMS.registerSimpleBlockItem("inked_draftstone_slab", ModBlocks.INKED_DRAFTSTONE_SLAB);

    public static final DeferredItem<BlockItem> INKED_DRAFTSTONE_WALL_ITEM =
            ITEMS.registerSimpleBlockItem("inked_draftstone_wall", ModBlocks.INKED_DRAFTSTONE_WALL);

    /**
     * The pressed page family declares the full block first, then the slab and the stairs.
     */
    public static final DeferredItem<BlockItem> PRESSED_PAGE_ITEM =
            ITEMS.registerSimpleBlockItem("pressed_page", ModBlocks.PRESSED_PAGE);

    public static final DeferredItem<BlockItem> PRESSED_PAGE_SLAB_ITEM =
            ITEMS.registerSimpleBlockItem("pressed_page_slab", ModBlocks.PRESSED_PAGE_SLAB);

    public static final DeferredItem<BlockItem> PRESSED_PAGE_STAIRS_ITEM =
            ITEMS.registerSimpleBlockItem("pressed_page_stairs", ModBlocks.PRESSED_PAGE_STAIRS);

    /**
     * The four glyph blocks are separate registrations with their own ids and blocks, not one
     * block with variants.
     */
    public static final DeferredItem<BlockItem> GLYPH_ALPHA_ITEM =
            ITEMS.registerSimpleBlockItem("glyph_alpha", ModBlocks.GLYPH_ALPHA);

    public static final DeferredItem<BlockItem> GLYPH_BETA_ITEM =
            ITEMS.registerSimpleBlockItem("glyph_beta", ModBlocks.GLYPH_BETA);

    public static final DeferredItem<BlockItem> GLYPH_GAMMA_ITEM =
            ITEMS.registerSimpleBlockItem("glyph_gamma", ModBlocks.GLYPH_GAMMA);

    public static final DeferredItem<BlockItem> GLYPH_DELTA_ITEM =
            ITEMS.registerSimpleBlockItem("glyph_delta", ModBlocks.GLYPH_DELTA);

    public static final DeferredItem<BlockItem> MARGIN_LANTERN_ITEM =
            ITEMS.registerSimpleBlockItem("margin_lantern", ModBlocks.MARGIN_LANTERN);

    public static final DeferredItem<BlockItem> MANUSCRIPT_STAND_ITEM =
            ITEMS.registerSimpleBlockItem("manuscript_stand", ModBlocks.MANUSCRIPT_STAND);

    public static final DeferredItem<BlockItem> SKETCH_SCAFFOLD_ITEM =
            ITEMS.registerSimpleBlockItem("sketch_scaffold", ModBlocks.SKETCH_SCAFFOLD);

    /**
     * Any contents or interaction the vat has belong to the block, since the item is a default
     * BlockItem.
     */
    public static final DeferredItem<BlockItem> INK_VAT_ITEM =
            ITEMS.registerSimpleBlockItem("ink_vat", ModBlocks.INK_VAT);

    public static final DeferredItem<BlockItem> BLOTTED_GLASS_ITEM =
            ITEMS.registerSimpleBlockItem("blotted_glass", ModBlocks.BLOTTED_GLASS);

    /**
     * The pane is its own block with its own item. It shares nothing with the full blotted glass
     * entry above except the name prefix.
     */
    public static final DeferredItem<BlockItem> BLOTTED_GLASS_PANE_ITEM =
            ITEMS.registerSimpleBlockItem("blotted_glass_pane", ModBlocks.BLOTTED_GLASS_PANE);

    // ── Blueprint ──
    public static final DeferredItem<BlueprintItem> BLUEPRINT =
            ITEMS.register("blueprint", () ->
                    new BlueprintItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));

    // ── Spawn Eggs ──
    public static final DeferredItem<Item> REDACTOR_SPAWN_EGG =
            ITEMS.register("redactor_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.REDACTOR, 0x1A1A1A, 0xF2ECD9, new Item.Properties()));

    /**
     * These later eggs follow the same constructor shape as the earlier group: entity holder, base
     * colour, spot colour, default Properties.
     */
    public static final DeferredItem<Item> PAPERCUT_SPAWN_EGG =
            ITEMS.register("papercut_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.PAPERCUT, 0xF7F2E4, 0xC0592B, new Item.Properties()));

    /**
     * The egg spawns the entity from the ModEntities.INKLING holder when used.
     */
    public static final DeferredItem<Item> INKLING_SPAWN_EGG =
            ITEMS.register("inkling_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.INKLING, 0x1A1A2E, 0x7FE8FF, new Item.Properties()));

    /**
     * The last entry in the register. New items can be added anywhere in the class, since every
     * field registers as the class initializes.
     */
    public static final DeferredItem<Item> THE_CRITIC_SPAWN_EGG =
            ITEMS.register("the_critic_spawn_egg", () ->
                    new DeferredSpawnEggItem(ModEntities.THE_CRITIC, 0x2B2C33, 0xD9C56B, new Item.Properties()));
}
