/*
 * Builds one creative inventory tab listing the mod's items and registers it through a deferred
 * register under the quadelor namespace. The tab's icon and its contents are both lambdas, so item
 * holders are read only when the game builds the tab, after items are registered, rather than when
 * this class loads. The contents lambda adds items one at a time, and that call order is the order
 * players see in the tab.
 */
package com.quadelor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    /**
     * Tab entries exist only once this register has run during registry loading.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "quadelor");

    /**
     * The title is a translation key, so the shown name comes from language files, and the icon is
     * a supplier that builds a quill stack only when the tab asks for it.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> UNFINISHED_TAB =
            TABS.register("unfinished", () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                    .title(Component.translatable("itemGroup.quadelor"))
                    .icon(() -> new ItemStack(ModItems.ARCHITECTS_QUILL.get()))
                    .displayItems((params, output) -> {
                        // Each accept resolves a holder with get() and adds one stack with default
                        // visibility, so the item shows both in this tab and in search. Vanilla
                        // throws if the same stack is added twice to one tab, so each item must
                        // appear only once in this list. Put new entries where players should find
                        // them, since nothing sorts the list afterwards.
                        output.accept(ModItems.ARCHITECTS_QUILL.get());
                        output.accept(ModItems.AUTHORS_PEN.get());
                        // Loose items follow the quill and pen and run up to the first block item
                        // at BLANK_CANVAS_ITEM.
                        output.accept(ModItems.GRAPHITE.get());
                        output.accept(ModItems.INKBOUND_NIB.get());
                        output.accept(ModItems.CRUMPLED_DOODLE.get());
                        output.accept(ModItems.ERASER_SHAVING.get());
                        output.accept(ModItems.INK_GLOB.get());
                        output.accept(ModItems.BLOTTED_HEART.get());
                        output.accept(ModItems.OVERFLOWING_INKWELL.get());
                        output.accept(ModItems.MUSIC_DISC_FIRST_DRAFT.get());
                        output.accept(ModItems.INK_BOMB.get());
                        output.accept(ModItems.ERASER.get());
                        output.accept(ModItems.MASTERSTROKE.get());
                        output.accept(ModItems.INKBERRIES.get());
                        output.accept(ModItems.SPARK_OF_INSPIRATION.get());
                        // From here to UNFINISHED_MASTERPIECE_ITEM the list holds *_ITEM holders,
                        // laid out by material name: draftstone and soil first, then paper,
                        // graphite and ink blocks, then the inkwood set.
                        output.accept(ModItems.BLANK_CANVAS_ITEM.get());
                        output.accept(ModItems.DRAFTSTONE_ITEM.get());
                        output.accept(ModItems.HATCHED_DRAFTSTONE_ITEM.get());
                        output.accept(ModItems.FADED_DRAFTSTONE_ITEM.get());
                        output.accept(ModItems.DRAFT_SOIL_ITEM.get());
                        output.accept(ModItems.SCRIBBLE_TURF_ITEM.get());
                        output.accept(ModItems.ERASER_DUST_ITEM.get());
                        output.accept(ModItems.RULED_PAPER_BLOCK_ITEM.get());
                        output.accept(ModItems.MARGIN_BLOCK_ITEM.get());
                        output.accept(ModItems.GRAPHITE_ORE_ITEM.get());
                        output.accept(ModItems.GRAPHITE_BLOCK_ITEM.get());
                        output.accept(ModItems.INK_BLOCK_ITEM.get());
                        output.accept(ModItems.PAINTED_TURF_ITEM.get());
                        output.accept(ModItems.GILT_STONE_ITEM.get());
                        output.accept(ModItems.AQUARELLE_LEAVES_ITEM.get());
                        output.accept(ModItems.GRAPHITE_SHALE_ITEM.get());
                        output.accept(ModItems.GILDED_FRAME_ITEM.get());
                        // Draftstone stairs, slab and bricks sit together here, but the walls for
                        // the same material are added much further down at DRAFTSTONE_WALL_ITEM,
                        // so the tab does not keep every shape of a material side by side.
                        output.accept(ModItems.DRAFTSTONE_STAIRS_ITEM.get());
                        output.accept(ModItems.DRAFTSTONE_SLAB_ITEM.get());
                        output.accept(ModItems.DRAFTSTONE_BRICKS_ITEM.get());
                        output.accept(ModItems.DRAFTSTONE_BRICK_STAIRS_ITEM.get());
                        output.accept(ModItems.DRAFTSTONE_BRICK_SLAB_ITEM.get());
                        output.accept(ModItems.INKED_DRAFTSTONE_ITEM.get());
                        output.accept(ModItems.MANUSCRIPT_PILE_ITEM.get());
                        output.accept(ModItems.CHISELED_DRAFTSTONE_ITEM.get());
                        output.accept(ModItems.DRAFTSTONE_PILLAR_ITEM.get());
                        // Inkwood entries run log, planks and leaves, then the shaped pieces from
                        // stairs through pressure plate; a new inkwood shape fits best inside this
                        // run.
                        output.accept(ModItems.INKWOOD_LOG_ITEM.get());
                        output.accept(ModItems.INKWOOD_PLANKS_ITEM.get());
                        output.accept(ModItems.INKWOOD_LEAVES_ITEM.get());
                        output.accept(ModItems.INKWOOD_STAIRS_ITEM.get());
                        output.accept(ModItems.INKWOOD_SLAB_ITEM.get());
                        output.accept(ModItems.INKWOOD_FENCE_ITEM.get());
                        output.accept(ModItems.INKWOOD_FENCE_GATE_ITEM.get());
                        output.accept(ModItems.INKWOOD_DOOR_ITEM.get());
                        output.accept(ModItems.INKWOOD_TRAPDOOR_ITEM.get());
                        output.accept(ModItems.INKWOOD_BUTTON_ITEM.get());
                        output.accept(ModItems.INKWOOD_PRESSURE_PLATE_ITEM.get());
                        output.accept(ModItems.SCRIBBLES_ITEM.get());
                        output.accept(ModItems.DOODLE_BLOSSOM_ITEM.get());
                        output.accept(ModItems.SKETCH_BLOCK_ITEM.get());
                        output.accept(ModItems.DRAFTING_LAMP_ITEM.get());
                        output.accept(ModItems.INKWELL_BLOCK_ITEM.get());
                        output.accept(ModItems.INK_SPLAT_ITEM.get());
                        output.accept(ModItems.UNFINISHED_MASTERPIECE_ITEM.get());
                        output.accept(ModItems.GRAPHITE_SWORD.get());
                        output.accept(ModItems.GRAPHITE_PICKAXE.get());
                        output.accept(ModItems.GRAPHITE_AXE.get());
                        output.accept(ModItems.GRAPHITE_SHOVEL.get());
                        output.accept(ModItems.GRAPHITE_HOE.get());
                        output.accept(ModItems.INKBOUND_SWORD.get());
                        output.accept(ModItems.INKBOUND_PICKAXE.get());
                        output.accept(ModItems.INKBOUND_AXE.get());
                        output.accept(ModItems.INKBOUND_SHOVEL.get());
                        output.accept(ModItems.INKBOUND_HOE.get());
                        // Armor follows: four inkbound pieces ordered head to feet, then four
                        // draftsman pieces in the same head-to-feet order.
                        output.accept(ModItems.INKBOUND_HELMET.get());
                        output.accept(ModItems.INKBOUND_CHESTPLATE.get());
                        output.accept(ModItems.INKBOUND_LEGGINGS.get());
                        output.accept(ModItems.INKBOUND_BOOTS.get());
                        output.accept(ModItems.DRAFTSMAN_CAP.get());
                        output.accept(ModItems.DRAFTSMAN_COAT.get());
                        output.accept(ModItems.DRAFTSMAN_LEGGINGS.get());
                        output.accept(ModItems.DRAFTSMAN_SLIPPERS.get());
                        // A second run of loose items begins here; ModItems.BLUEPRINT below is an
                        // item holder, since its get() result goes to accept, and not the data
                        // component of the same name in ModComponents.
                        output.accept(ModItems.GRAPHITE_DUST.get());
                        output.accept(ModItems.BOOKBINDERS_THREAD.get());
                        output.accept(ModItems.BLANK_PAGE.get());
                        output.accept(ModItems.INKED_PAGE.get());
                        output.accept(ModItems.INK_FLASK.get());
                        output.accept(ModItems.PAPER_WAD.get());
                        output.accept(ModItems.DRAFTSMANS_COMPASS.get());
                        output.accept(ModItems.BLUEPRINT.get());
                        // Extra shapes for several stone materials are grouped by material, each
                        // ordered stairs, slab, wall: draftstone, draftstone brick, gilt stone,
                        // graphite shale and inked draftstone.
                        output.accept(ModItems.DRAFTSTONE_WALL_ITEM.get());
                        output.accept(ModItems.DRAFTSTONE_BRICK_WALL_ITEM.get());
                        output.accept(ModItems.GILT_STONE_STAIRS_ITEM.get());
                        output.accept(ModItems.GILT_STONE_SLAB_ITEM.get());
                        output.accept(ModItems.GILT_STONE_WALL_ITEM.get());
                        output.accept(ModItems.GRAPHITE_SHALE_STAIRS_ITEM.get());
                        output.accept(ModItems.GRAPHITE_SHALE_SLAB_ITEM.get());
                        output.accept(ModItems.GRAPHITE_SHALE_WALL_ITEM.get());
                        output.accept(ModItems.INKED_DRAFTSTONE_STAIRS_ITEM.get());
                        output.accept(ModItems.INKED_DRAFTSTONE_SLAB_ITEM.get());
                        output.accept(ModItems.INKED_DRAFTSTONE_WALL_ITEM.get());
                        // Pressed page entries are ordered block, slab, stairs, which differs from
                        // the stairs-then-slab order used for the other materials above.
                        output.accept(ModItems.PRESSED_PAGE_ITEM.get());
                        output.accept(ModItems.PRESSED_PAGE_SLAB_ITEM.get());
                        output.accept(ModItems.PRESSED_PAGE_STAIRS_ITEM.get());
                        // The four glyph blocks sit together in Greek-letter order.
                        output.accept(ModItems.GLYPH_ALPHA_ITEM.get());
                        output.accept(ModItems.GLYPH_BETA_ITEM.get());
                        output.accept(ModItems.GLYPH_GAMMA_ITEM.get());
                        output.accept(ModItems.GLYPH_DELTA_ITEM.get());
                        // Placed utility blocks follow, and the blotted glass block comes before
                        // its pane.
                        output.accept(ModItems.MARGIN_LANTERN_ITEM.get());
                        output.accept(ModItems.MANUSCRIPT_STAND_ITEM.get());
                        output.accept(ModItems.SKETCH_SCAFFOLD_ITEM.get());
                        output.accept(ModItems.INK_VAT_ITEM.get());
                        output.accept(ModItems.BLOTTED_GLASS_ITEM.get());
                        output.accept(ModItems.BLOTTED_GLASS_PANE_ITEM.get());
                        output.accept(ModItems.DOODLE_SPAWN_EGG.get());
                        output.accept(ModItems.SMUDGE_SPAWN_EGG.get());
                        output.accept(ModItems.INKWING_SPAWN_EGG.get());
                        output.accept(ModItems.SCRIBBLE_SPAWN_EGG.get());
                        output.accept(ModItems.MARGINALIA_SPAWN_EGG.get());
                        output.accept(ModItems.CHARCOAL_BRUTE_SPAWN_EGG.get());
                        output.accept(ModItems.MUSE_SPAWN_EGG.get());
                        output.accept(ModItems.BOOKWYRM_SPAWN_EGG.get());
                        output.accept(ModItems.INK_GOLEM_SPAWN_EGG.get());
                        output.accept(ModItems.ERASER_WISP_SPAWN_EGG.get());
                        output.accept(ModItems.THE_BLOT_SPAWN_EGG.get());
                        output.accept(ModItems.THE_ILLUSTRATOR_SPAWN_EGG.get());
                        output.accept(ModItems.REDACTOR_SPAWN_EGG.get());
                        output.accept(ModItems.PAPERCUT_SPAWN_EGG.get());
                        output.accept(ModItems.INKLING_SPAWN_EGG.get());
                        // Last entry; anything added after this line appears at the very end of
                        // the tab.
                        output.accept(ModItems.THE_CRITIC_SPAWN_EGG.get());
                    })
                    .build()
            );
}
