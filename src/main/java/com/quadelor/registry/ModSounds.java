/*
 * Registers the mod's sound events for blocks, items, entities, a projectile, ambience and music
 * through one helper, and builds two block SoundTypes from the paper and ink events. Each public
 * holder's initializer calls register, which queues a supplier on SOUND_EVENTS. The events exist
 * only after the sound-event registry event, once SOUND_EVENTS is on the mod event bus. Static
 * fields initialize from top to bottom, so SOUND_EVENTS must stay above every register call, and
 * the SoundType fields must stay below the holders they use.
 */
package com.quadelor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.neoforge.common.util.DeferredSoundType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    /**
     * This field must come before every register(...) field. Static initializers run in textual
     * order, so a call placed above this line would find the field still null and throw during
     * class loading.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
        DeferredRegister.create(Registries.SOUND_EVENT, "quadelor");

    /**
     * Registers quadelor:<path>. A variable-range event is heard farther as its volume rises,
     * instead of having a fixed reach. The path has to match an entry in the mod's sounds
     * definition for anything to play. Registering the same path twice is rejected.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String path) {
        // With a variable range, the sound is heard up to 16 blocks away at volume 1 or below, and
        // 16 × volume above that. For example, a sound played at volume 2.0 reaches 32 blocks.
        return SOUND_EVENTS.register(path, () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("quadelor", path)));
    }

    // ===== Block sound events (paper, ink) =====
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPER_BREAK = register("block.paper.break");
    /**
     * The path block.paper.step becomes quadelor:block.paper.step. In the sounds definition, the
     * key is the bare path without the namespace.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPER_STEP = register("block.paper.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPER_PLACE = register("block.paper.place");
    /**
     * A SoundType plays its hit sound while the block is being mined, and its break sound once the
     * block is broken.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPER_HIT = register("block.paper.hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPER_FALL = register("block.paper.fall");
    /**
     * The five ink events mirror the five paper ones and go into INKY in the same order: break,
     * step, place, hit, fall.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_BREAK = register("block.ink.break");
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_STEP = register("block.ink.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_PLACE = register("block.ink.place");
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_HIT = register("block.ink.hit");
    /**
     * A SoundType plays its fall sound when an entity lands on the block after falling.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_FALL = register("block.ink.fall");

    // ===== Item and doorway sound events =====
    public static final DeferredHolder<SoundEvent, SoundEvent> QUILL_INK = register("item.quill.ink");
    /**
     * The section grouping is only visual. Every path here goes through the same register call.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> PEN_SKETCH = register("item.pen.sketch");
    /**
     * This path uses the block prefix even though it sits with the item events, so its sounds
     * definition entry is keyed block.doorway.open.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> DOORWAY_OPEN = register("block.doorway.open");

    // ===== Entity: Doodle =====
    public static final DeferredHolder<SoundEvent, SoundEvent> DOODLE_AMBIENT = register("entity.doodle.ambient");
    /**
     * Entity event paths follow entity.<entity id>.<action> and reuse the entity type ids, so
     * doodle here matches quadelor:doodle.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> DOODLE_HURT = register("entity.doodle.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> DOODLE_DEATH = register("entity.doodle.death");

    // ===== Entity: Smudge =====
    public static final DeferredHolder<SoundEvent, SoundEvent> SMUDGE_AMBIENT = register("entity.smudge.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> SMUDGE_HURT = register("entity.smudge.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> SMUDGE_DEATH = register("entity.smudge.death");

    // ===== Entity: Inkwing =====
    public static final DeferredHolder<SoundEvent, SoundEvent> INKWING_AMBIENT = register("entity.inkwing.ambient");
    /**
     * Each entity's set of events is whatever its entries list. Inkwing's pair is ambient and
     * flap.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> INKWING_FLAP = register("entity.inkwing.flap");

    // ===== Entity: Scribble =====
    public static final DeferredHolder<SoundEvent, SoundEvent> SCRIBBLE_AMBIENT = register("entity.scribble.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> SCRIBBLE_HURT = register("entity.scribble.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> SCRIBBLE_DEATH = register("entity.scribble.death");

    // ===== Entity: Marginalia =====
    public static final DeferredHolder<SoundEvent, SoundEvent> MARGINALIA_AMBIENT = register("entity.marginalia.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> MARGINALIA_HURT = register("entity.marginalia.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> MARGINALIA_DEATH = register("entity.marginalia.death");

    // ===== Entity: Eraser Wisp =====
    public static final DeferredHolder<SoundEvent, SoundEvent> ERASER_WISP_AMBIENT = register("entity.eraser_wisp.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> ERASER_WISP_HURT = register("entity.eraser_wisp.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> ERASER_WISP_DEATH = register("entity.eraser_wisp.death");
    /**
     * An extra action such as erase follows the same pattern in the last path segment. Adding a
     * new action only needs another register call and a matching sounds definition entry.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ERASER_WISP_ERASE = register("entity.eraser_wisp.erase");

    // ===== Entity: The Blot =====
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOT_AMBIENT = register("entity.the_blot.ambient");
    /**
     * The field names drop the article but the paths keep it. For example, BLOT_HURT is
     * quadelor:entity.the_blot.hurt, matching the entity id the_blot.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOT_HURT = register("entity.the_blot.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOT_DEATH = register("entity.the_blot.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOT_SHOOT = register("entity.the_blot.shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOT_PHASE = register("entity.the_blot.phase");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOT_NOVA = register("entity.the_blot.nova");

    // ===== Entity: The Illustrator =====
    public static final DeferredHolder<SoundEvent, SoundEvent> ILLUSTRATOR_AMBIENT = register("entity.the_illustrator.ambient");
    /**
     * These follow the same naming split as The Blot: ILLUSTRATOR_* fields with the_illustrator
     * paths.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ILLUSTRATOR_HURT = register("entity.the_illustrator.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> ILLUSTRATOR_DEATH = register("entity.the_illustrator.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> ILLUSTRATOR_SUMMON = register("entity.the_illustrator.summon");

    // ===== Entity: Bookwyrm =====
    public static final DeferredHolder<SoundEvent, SoundEvent> BOOKWYRM_AMBIENT = register("entity.bookwyrm.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOOKWYRM_HURT = register("entity.bookwyrm.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOOKWYRM_DEATH = register("entity.bookwyrm.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOOKWYRM_EAT = register("entity.bookwyrm.eat");

    // ===== Entity: Ink Golem =====
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_GOLEM_AMBIENT = register("entity.ink_golem.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_GOLEM_HURT = register("entity.ink_golem.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_GOLEM_DEATH = register("entity.ink_golem.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_GOLEM_ATTACK = register("entity.ink_golem.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_GOLEM_SUMMON = register("entity.ink_golem.summon");

    // ===== Entity: Charcoal Brute =====
    public static final DeferredHolder<SoundEvent, SoundEvent> CHARCOAL_BRUTE_AMBIENT = register("entity.charcoal_brute.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> CHARCOAL_BRUTE_HURT = register("entity.charcoal_brute.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> CHARCOAL_BRUTE_DEATH = register("entity.charcoal_brute.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> CHARCOAL_BRUTE_SLAM = register("entity.charcoal_brute.slam");

    // ===== Entity: Muse =====
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSE_AMBIENT = register("entity.muse.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSE_HURT = register("entity.muse.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSE_INSPIRE = register("entity.muse.inspire");

    // ===== Entity: Redactor =====
    public static final DeferredHolder<SoundEvent, SoundEvent> REDACTOR_AMBIENT = register("entity.redactor.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> REDACTOR_HURT = register("entity.redactor.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> REDACTOR_DEATH = register("entity.redactor.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> REDACTOR_REDACT = register("entity.redactor.redact");

    // ===== Entity: Papercut =====
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPERCUT_AMBIENT = register("entity.papercut.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPERCUT_HURT = register("entity.papercut.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPERCUT_DEATH = register("entity.papercut.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> PAPERCUT_SLICE = register("entity.papercut.slice");

    // ===== Entity: Inkling =====
    public static final DeferredHolder<SoundEvent, SoundEvent> INKLING_AMBIENT = register("entity.inkling.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> INKLING_HURT = register("entity.inkling.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> INKLING_DEATH = register("entity.inkling.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> INKLING_TAME = register("entity.inkling.tame");

    // ===== The Critic =====
    public static final DeferredHolder<SoundEvent, SoundEvent> CRITIC_AMBIENT = register("entity.the_critic.ambient");
    /**
     * The CRITIC_* fields map to entity.the_critic paths, matching the entity id
     * quadelor:the_critic.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> CRITIC_HURT = register("entity.the_critic.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> CRITIC_DEATH = register("entity.the_critic.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> CRITIC_CRITIQUE = register("entity.the_critic.critique");
    /**
     * Path segments may contain underscores, as in harsh_review. ResourceLocation accepts only
     * lowercase letters, digits, underscores, dots, hyphens and slashes in a path, and it rejects
     * uppercase.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> CRITIC_HARSH_REVIEW = register("entity.the_critic.harsh_review");

    // ===== Projectiles =====
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_BOMB_BURST = register("entity.ink_bomb.burst");

    // ===== Items =====
    public static final DeferredHolder<SoundEvent, SoundEvent> ERASER_SCRUB = register("item.eraser.scrub");

    // ===== Ambient =====
    public static final DeferredHolder<SoundEvent, SoundEvent> AMBIENT_UNFINISHED_ADDITIONS = register("ambient.unfinished.additions");

    // ===== Music =====
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_FIRST_DRAFT = register("music.first_draft");

    // ===== Sound Types =====
    public static final SoundType PAPER = new DeferredSoundType(
        1.0f, 1.0f,
        PAPER_BREAK, PAPER_STEP, PAPER_PLACE, PAPER_HIT, PAPER_FALL);
    /**
     * DeferredSoundType takes the holders and looks each event up only when asked, so both
     * SoundTypes can be built during class loading before any event exists. The two 1.0f values
     * are volume and pitch, and the holders are passed in the order break, step, place, hit, fall.
     */
    public static final SoundType INKY = new DeferredSoundType(
        1.0f, 1.0f,
        INK_BREAK, INK_STEP, INK_PLACE, INK_HIT, INK_FALL);
}
