/*
 * Declares the mod's entity types as deferred holders. Each field queues a supplier that builds an
 * EntityType from the entity's constructor, a spawn category, a hitbox size in blocks and network
 * tracking settings. The suppliers run only when the entity-type registry event fires, and that
 * happens only once ENTITY_TYPES is attached to the mod event bus. Until then, calling get() on a
 * holder fails, so anything reading these holders during class loading must wait until
 * registration is done.
 */
package com.quadelor.registry;

import com.quadelor.entity.BlotEntity;
import com.quadelor.entity.BookwyrmEntity;
import com.quadelor.entity.CharcoalBruteEntity;
import com.quadelor.entity.DoodleEntity;
import com.quadelor.entity.EraserWispEntity;
import com.quadelor.entity.IllustratorEntity;
import com.quadelor.entity.InkBombEntity;
import com.quadelor.entity.InkGlobEntity;
import com.quadelor.entity.InkGolemEntity;
import com.quadelor.entity.InklingEntity;
import com.quadelor.entity.InkwingEntity;
import com.quadelor.entity.MarginaliaEntity;
import com.quadelor.entity.MuseEntity;
import com.quadelor.entity.PapercutEntity;
import com.quadelor.entity.RedactorEntity;
import com.quadelor.entity.ScribbleEntity;
import com.quadelor.entity.SmudgeEntity;
import com.quadelor.entity.TheCriticEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity types in the quadelor namespace. Every holder is created when this class
 * initializes, so it must load before the entity-type registry event. DeferredRegister rejects
 * entries added after that event and rejects a repeated path.
 */
public class ModEntities {

    /**
     * Each path becomes the id quadelor:<path>. Every entry also passes the same path to
     * build(), and new entries should keep the two equal.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(Registries.ENTITY_TYPE, "quadelor");

    /**
     * The hitbox is 0.85 blocks wide and 0.9 tall. CREATURE makes this type count toward the
     * passive-animal spawn cap. A tracking range of 10 chunks means clients within 160 blocks
     * receive the entity.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DoodleEntity>> DOODLE =
        ENTITY_TYPES.register("doodle", () -> EntityType.Builder.of(DoodleEntity::new, MobCategory.CREATURE)
            .sized(0.85f, 0.9f).clientTrackingRange(10).build("doodle"));

    /**
     * MONSTER puts this type under the hostile spawn cap. With no eyeHeight call, the eyes sit at
     * 0.85 of the height, here 0.85 × 0.85 ≈ 0.72 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SmudgeEntity>> SMUDGE =
        ENTITY_TYPES.register("smudge", () -> EntityType.Builder.of(SmudgeEntity::new, MobCategory.MONSTER)
            .sized(0.7f, 0.85f).clientTrackingRange(10).build("smudge"));

    /**
     * AMBIENT has its own spawn cap, separate from monsters and creatures. A tracking range of 8
     * chunks reaches 128 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InkwingEntity>> INKWING =
        ENTITY_TYPES.register("inkwing", () -> EntityType.Builder.of(InkwingEntity::new, MobCategory.AMBIENT)
            .sized(0.6f, 0.5f).clientTrackingRange(8).build("inkwing"));

    public static final DeferredHolder<EntityType<?>, EntityType<ScribbleEntity>> SCRIBBLE =
        ENTITY_TYPES.register("scribble", () -> EntityType.Builder.of(ScribbleEntity::new, MobCategory.MONSTER)
            .sized(0.6f, 0.6f).clientTrackingRange(8).build("scribble"));

    /**
     * At 2.1 blocks tall, this entity cannot pass through an opening only two blocks high.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MarginaliaEntity>> MARGINALIA =
        ENTITY_TYPES.register("marginalia", () -> EntityType.Builder.of(MarginaliaEntity::new, MobCategory.CREATURE)
            .sized(0.7f, 2.1f).clientTrackingRange(10).build("marginalia"));

    public static final DeferredHolder<EntityType<?>, EntityType<EraserWispEntity>> ERASER_WISP =
        ENTITY_TYPES.register("eraser_wisp", () -> EntityType.Builder.of(EraserWispEntity::new, MobCategory.MONSTER)
            .sized(0.6f, 0.6f).clientTrackingRange(8).build("eraser_wisp"));

    /**
     * At 1.3 wide and 2.4 tall, this entity needs a gap two blocks wide and three high to pass.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CharcoalBruteEntity>> CHARCOAL_BRUTE =
        ENTITY_TYPES.register("charcoal_brute", () -> EntityType.Builder.of(CharcoalBruteEntity::new, MobCategory.MONSTER)
            .sized(1.3f, 2.4f).clientTrackingRange(10).build("charcoal_brute"));

    public static final DeferredHolder<EntityType<?>, EntityType<MuseEntity>> MUSE =
        ENTITY_TYPES.register("muse", () -> EntityType.Builder.of(MuseEntity::new, MobCategory.CREATURE)
            .sized(0.5f, 0.9f).clientTrackingRange(8).build("muse"));

    /**
     * fireImmune() stops fire and lava damage. The 1.6 cube is the widest hitbox in this file.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BlotEntity>> THE_BLOT =
        ENTITY_TYPES.register("the_blot", () -> EntityType.Builder.of(BlotEntity::new, MobCategory.MONSTER)
            .sized(1.6f, 1.6f).clientTrackingRange(10).fireImmune().build("the_blot"));

    /**
     * This is the tallest hitbox here, at 3.1 blocks, so the default eye height works out to 3.1 ×
     * 0.85 ≈ 2.64.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<IllustratorEntity>> THE_ILLUSTRATOR =
        ENTITY_TYPES.register("the_illustrator", () -> EntityType.Builder.of(IllustratorEntity::new, MobCategory.MONSTER)
            .sized(1.1f, 3.1f).clientTrackingRange(10).fireImmune().build("the_illustrator"));

    public static final DeferredHolder<EntityType<?>, EntityType<BookwyrmEntity>> BOOKWYRM =
        ENTITY_TYPES.register("bookwyrm", () -> EntityType.Builder.of(BookwyrmEntity::new, MobCategory.CREATURE)
            .sized(0.5f, 0.45f).clientTrackingRange(8).build("bookwyrm"));

    /**
     * Natural spawning never picks MISC, so this type appears only when something spawns it
     * directly.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InkGolemEntity>> INK_GOLEM =
        ENTITY_TYPES.register("ink_golem", () -> EntityType.Builder.of(InkGolemEntity::new, MobCategory.MISC)
            .sized(0.9f, 1.9f).clientTrackingRange(10).build("ink_golem"));

    /**
     * eyeHeight overrides the default of 0.85 × height. For a height of 2.4 that default would be
     * 2.04, and this call raises the eyes to 2.2, which moves the point the entity looks and aims
     * from.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RedactorEntity>> REDACTOR =
        ENTITY_TYPES.register("redactor", () -> EntityType.Builder.of(RedactorEntity::new, MobCategory.MONSTER)
            .sized(0.7f, 2.4f).eyeHeight(2.2f).clientTrackingRange(10).build("redactor"));

    /**
     * The default would put the eyes at 0.4 × 0.85 = 0.34, and this call lowers them to 0.2, half
     * the height.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PapercutEntity>> PAPERCUT =
        ENTITY_TYPES.register("papercut", () -> EntityType.Builder.of(PapercutEntity::new, MobCategory.MONSTER)
            .sized(0.4f, 0.4f).eyeHeight(0.2f).clientTrackingRange(8).build("papercut"));

    /**
     * The eyes sit at 0.45 instead of the default 0.595 (0.7 × 0.85).
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InklingEntity>> INKLING =
        ENTITY_TYPES.register("inkling", () -> EntityType.Builder.of(InklingEntity::new, MobCategory.CREATURE)
            .sized(0.7f, 0.7f).eyeHeight(0.45f).clientTrackingRange(10).build("inkling"));

    /**
     * The eyes sit at 1.6 instead of the default 1.7 (2.0 × 0.85). This is one of the three
     * fireImmune entries.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TheCriticEntity>> THE_CRITIC =
        ENTITY_TYPES.register("the_critic", () -> EntityType.Builder.of(TheCriticEntity::new, MobCategory.MONSTER)
            .sized(0.9f, 2.0f).eyeHeight(1.6f).clientTrackingRange(10).fireImmune().build("the_critic"));

    // Projectiles
    public static final DeferredHolder<EntityType<?>, EntityType<InkBombEntity>> INK_BOMB =
        ENTITY_TYPES.register("ink_bomb", () -> EntityType.Builder.<InkBombEntity>of(InkBombEntity::new, MobCategory.MISC)
            .sized(0.3f, 0.3f).clientTrackingRange(4).updateInterval(10).build("ink_bomb"));

    /**
     * Both projectile entries use MISC, so they never spawn naturally. They have a 4-chunk
     * (64-block) tracking range, and updateInterval(10) sends position updates every 10 ticks
     * instead of the builder's default of 3.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InkGlobEntity>> INK_GLOB =
        ENTITY_TYPES.register("ink_glob", () -> EntityType.Builder.<InkGlobEntity>of(InkGlobEntity::new, MobCategory.MISC)
            .sized(0.3f, 0.3f).clientTrackingRange(4).updateInterval(10).build("ink_glob"));
}
