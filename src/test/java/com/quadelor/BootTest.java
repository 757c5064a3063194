/*
 * Checks the mod against a running game host. It covers registration counts found by reflection,
 * the creative tab's contents, living types and spawn rules, spawn checks on real blocks, client
 * renderers and dimension effects, effect modifiers, item stats and the dimension's build range.
 * Each test first gets the host server or level from TestHost. The registry checks compare the
 * number of static DeferredHolder fields with the entries in the quadelor namespace. A
 * registration made in any other form therefore breaks the counts.
 */
package com.quadelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.client.ModModelLayers;
import com.quadelor.registry.ModArmorMaterials;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModComponents;
import com.quadelor.registry.ModCreativeTabs;
import com.quadelor.registry.ModEffects;
import com.quadelor.registry.ModEntities;
import com.quadelor.registry.ModFeatures;
import com.quadelor.registry.ModItems;
import com.quadelor.registry.ModJukeboxSongs;
import com.quadelor.registry.ModSounds;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

/** What the host start registers, lists and builds. */
class BootTest {

    /**
     * Collects the value of every static field on owner whose declared type is DeferredHolder or a
     * subtype of it. field.get(null) works only because such fields are static. Inherited fields
     * and holders kept inside collections are not seen.
     */
    private static List<Object> holders(Class<?> owner) throws IllegalAccessException {
        List<Object> values = new ArrayList<>();
        for (Field field : owner.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && DeferredHolder.class.isAssignableFrom(field.getType())) {
                values.add(((DeferredHolder<?, ?>) field.get(null)).get());
            }
        }
        return values;
    }

    /**
     * Counts registry ids in the quadelor namespace. An object registered under any other
     * namespace is not counted.
     */
    private static long modEntries(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("quadelor")).count();
    }

    /**
     * Each register class must declare exactly as many holder fields as the mod has entries in the
     * matching registry. For example, one sound registered without a field makes the counts differ
     * by one and fails. Exactly one creative tab is expected.
     */
    @Test
    void everyRegisterFillsItsRegistry() throws Exception {
        TestHost.server();
        assertEquals(holders(ModSounds.class).size(), modEntries(BuiltInRegistries.SOUND_EVENT));
        assertEquals(holders(ModComponents.class).size(), modEntries(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(holders(ModEffects.class).size(), modEntries(BuiltInRegistries.MOB_EFFECT));
        assertEquals(holders(ModArmorMaterials.class).size(), modEntries(BuiltInRegistries.ARMOR_MATERIAL));
        assertEquals(holders(ModBlocks.class).size(), modEntries(BuiltInRegistries.BLOCK));
        assertEquals(holders(ModItems.class).size(), modEntries(BuiltInRegistries.ITEM));
        assertEquals(holders(ModEntities.class).size(), modEntries(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(holders(ModFeatures.class).size(), modEntries(BuiltInRegistries.FEATURE));
        assertEquals(1, modEntries(BuiltInRegistries.CREATIVE_MODE_TAB));
        // Pins the eraser's full id, quadelor:eraser, as well as its presence.
        assertEquals(ResourceLocation.fromNamespaceAndPath("quadelor", "eraser"),
                BuiltInRegistries.ITEM.getKey(ModItems.ERASER.get()));
    }

    /**
     * The tab must show exactly the set of registered items, with none twice, starting with the
     * quill and ending with the critic spawn egg.
     */
    @Test
    void creativeTabListsEveryItemOnceInOrder() throws Exception {
        TestHost.server();
        CreativeModeTab tab = ModCreativeTabs.UNFINISHED_TAB.get();
        List<Item> shown = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        assertEquals("Unfinished", tab.getDisplayName().getString());
        assertEquals(new HashSet<>(holders(ModItems.class)), new HashSet<>(shown));
        // Comparing the list size with the set size catches duplicates that the set comparison
        // above would hide.
        assertEquals(shown.size(), new HashSet<>(shown).size());
        assertEquals(ModItems.ARCHITECTS_QUILL.get(), shown.get(0));
        assertEquals(ModItems.THE_CRITIC_SPAWN_EGG.get(), shown.get(shown.size() - 1));
    }

    @Test
    void livingTypesHaveAttributesAndSpawnRules() throws Exception {
        TestHost.server();
        // Creates one instance of every registered type in the test level, and exactly 16 of them
        // must be living. A type whose create returns null fails the instanceof and is not
        // counted.
        long living = holders(ModEntities.class).stream()
                .filter(type -> ((EntityType<?>) type).create(TestHost.level()) instanceof LivingEntity).count();
        assertEquals(16, living);
        // A type must have default attributes exactly when it makes a Mob. A mob without
        // attributes fails, and so do attributes on a non-mob.
        for (Object type : holders(ModEntities.class)) {
            assertEquals(DefaultAttributes.hasSupplier((EntityType<?>) type),
                    ((EntityType<?>) type).create(TestHost.level()) instanceof Mob);
        }
        // 12 spawn placements are expected in all, and the golem must have none.
        assertEquals(12, SpawnPlacements.size());
        assertFalse(SpawnPlacements.hasPlacement(ModEntities.INK_GOLEM.get()));
    }

    @Test
    void spawnRulesCheckPaperGroundFloorsAndDifficulty() {
        // Draftstone under one column and stone under another give the two kinds of ground the
        // rules must tell apart.
        ServerLevel level = TestHost.level();
        BlockPos paper = new BlockPos(0, 64, 0);
        BlockPos stone = new BlockPos(5, 64, 0);
        level.setBlockAndUpdate(paper.below(), ModBlocks.DRAFTSTONE.get().defaultBlockState());
        level.setBlockAndUpdate(stone.below(), Blocks.STONE.defaultBlockState());
        // The doodle passes on draftstone and fails on stone.
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.DOODLE.get(), level, MobSpawnType.NATURAL, paper, level.random));
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.DOODLE.get(), level, MobSpawnType.NATURAL, stone, level.random));
        // Any solid ground serves the brute; the paper-ground monsters need paper.
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.CHARCOAL_BRUTE.get(), level, MobSpawnType.NATURAL, stone, level.random));
        // The scribble is refused on stone.
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.SCRIBBLE.get(), level, MobSpawnType.NATURAL, stone, level.random));
        // Floors: the Smudge needs y above min + 8, the Papercut above min + 6.
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.SMUDGE.get(), level, MobSpawnType.NATURAL, new BlockPos(0, -56, 0), level.random));
        // With a minimum height of -64, min + 8 is -56. So y -56 is not above the floor and fails,
        // while y -55 passes. For the papercut, min + 6 is -58, so -57 already passes.
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.SMUDGE.get(), level, MobSpawnType.NATURAL, new BlockPos(0, -55, 0), level.random));
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.PAPERCUT.get(), level, MobSpawnType.NATURAL, new BlockPos(0, -57, 0), level.random));
        // The monster rules refuse every monster on Peaceful, and leave the creatures alone.
        level.setDifficulty(Difficulty.PEACEFUL);
        // y 80 is far above the smudge's floor, so this refusal comes only from the difficulty.
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.SMUDGE.get(), level, MobSpawnType.NATURAL, new BlockPos(0, 80, 0), level.random));
        // The difficulty is changed only after the earlier checks, so they ran at the level's
        // previous setting.
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.DOODLE.get(), level, MobSpawnType.NATURAL, paper, level.random));
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.INKWING.get(), level, MobSpawnType.NATURAL, stone, level.random));
    }

    @Test
    void clientLayersRenderersAndDimensionEffects() {
        ServerLevel level = TestHost.level();
        // 16 model layers and 18 renderers are expected, and the layer map must include the
        // inkwing's layer.
        assertEquals(16, Main.layers().size());
        assertTrue(Main.layers().containsKey(ModModelLayers.INKWING));
        assertEquals(18, Main.renderers().size());
        // Each quadelor type that makes a Mob needs a renderer whose texture exists on the test
        // classpath at /assets/<namespace>/<path>. The texture id is used as the failure message.
        // Types that do not make a Mob are skipped.
        for (Object type : BuiltInRegistries.ENTITY_TYPE) {
            EntityType<?> entityType = (EntityType<?>) type;
            if (!BuiltInRegistries.ENTITY_TYPE.getKey(entityType).getNamespace().equals("quadelor")
                    || !(entityType.create(level) instanceof Mob mob)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            EntityRenderer<Mob> renderer = (EntityRenderer<Mob>) Main.renderers().get(entityType);
            ResourceLocation texture = renderer.getTextureLocation(mob);
            assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
        }
        // The unfinished dimension's effects must not be foggy at 0, 0.
        DimensionSpecialEffects effects = Main.dimensionEffects().get(ResourceLocation.fromNamespaceAndPath("quadelor", "unfinished"));
        assertFalse(effects.isFoggyAt(0, 0));
        // A grey input of 0.5 gives red 0.5 × 1.04 + 0.030 = 0.55 and blue 0.5 × 0.94 + 0.018 =
        // 0.488.
        Vec3 fog = effects.getBrightnessDependentFogColor(new Vec3(0.5, 0.5, 0.5), 1.0F);
        assertEquals(0.5 * 1.04 + 0.030, fog.x, 1e-9);
        assertEquals(0.5 * 0.94 + 0.018, fog.z, 1e-9);
        // A white input would give red 1.04 + 0.030 = 1.07, yet 1.0 is expected, so the channel
        // must be capped at 1.0.
        assertEquals(1.0, effects.getBrightnessDependentFogColor(new Vec3(1, 1, 1), 1.0F).x, 1e-9);
    }

    @Test
    void effectsChangeTheAttributesTheyName() {
        ServerLevel level = TestHost.level();
        // A new brute, not yet added to the level. Its base values are read before any effect is
        // applied.
        Mob brute = ModEntities.CHARCOAL_BRUTE.get().create(level);
        double speed = brute.getAttributeValue(Attributes.MOVEMENT_SPEED);
        double damage = brute.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // Smudged at amplifier 1 (level II) must multiply speed by 0.6 and subtract 2.0 from
        // attack damage.
        brute.addEffect(new MobEffectInstance(ModEffects.SMUDGED, 100, 1));
        assertEquals(speed * 0.6, brute.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(damage - 2.0, brute.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        brute.addEffect(new MobEffectInstance(ModEffects.FADED, 100, 0));
        // Faded stacks on top of Smudged, giving 0.6 × 0.9 = 0.54 of base speed.
        assertEquals(speed * 0.6 * 0.9, brute.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        LivingEntity player = TestHost.player(level, new BlockPos(0, 64, 0), Items.AIR);
        player.addEffect(new MobEffectInstance(ModEffects.FADED, 100, 0));
        // A player's base attack speed of 4.0 drops to 4.0 × 0.7 = 2.8 under Faded.
        assertEquals(4.0 * 0.7, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-9);
        // A 5 by 5 stone floor lies under the spot where the brute is placed, so it stands on
        // ground while the level ticks.
        TestHost.fill(level, new BlockPos(-2, 63, -2), new BlockPos(2, 63, 2), Blocks.STONE);
        brute.moveTo(0.5, 64, 0.5, 0, 0);
        level.addFreshEntity(brute);
        // 101 ticks outlasts both 100-tick effects. Their modifiers must then be gone, leaving
        // speed equal to the value read first.
        TestHost.tick(level, 101);
        assertEquals(speed, brute.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void toolsArmourFoodAndDiscAreAsRegistered() {
        TestHost.server();
        // Pins durability, defence, food, disc and stack-size values, so a change to a tier,
        // material or property shows up here.
        assertEquals(128, ModItems.ARCHITECTS_QUILL.get().getMaxDamage());
        assertEquals(290, ModItems.GRAPHITE_PICKAXE.get().getMaxDamage());
        assertEquals(1420, ModItems.INKBOUND_SWORD.get().getMaxDamage());
        assertEquals(416, ModItems.INKBOUND_CHESTPLATE.get().getMaxDamage());
        assertEquals(156, ModItems.DRAFTSMAN_SLIPPERS.get().getMaxDamage());
        assertEquals(7, ModItems.INKBOUND_CHESTPLATE.get().getDefense());
        assertEquals(2, ((ArmorItem) ModItems.DRAFTSMAN_CAP.get()).getDefense());
        assertEquals(3, ModItems.INKBERRIES.get().getFoodProperties().nutrition());
        assertEquals(2.4F, ModItems.INKBERRIES.get().getFoodProperties().saturation(), 1e-6);
        assertEquals(ModJukeboxSongs.FIRST_DRAFT, ModItems.MUSIC_DISC_FIRST_DRAFT.get().getJukeboxSong());
        // The blueprint does not stack, and ink bombs stack to 16.
        assertEquals(1, ModItems.BLUEPRINT.get().getMaxStackSize());
        assertEquals(16, ModItems.INK_BOMB.get().getMaxStackSize());
    }

    @Test
    void levelsComeFromTheDimensionData() {
        // Both the overworld and the unfinished level must exist on the host server.
        assertNotNull(TestHost.server().getLevel(Level.OVERWORLD));
        ServerLevel unfinished = TestHost.server().getLevel(com.quadelor.registry.ModDimensions.UNFINISHED_LEVEL);
        assertNotNull(unfinished);
        // The unfinished level's build range runs from -64 up to 320, which is 384 blocks in all.
        assertEquals(-64, unfinished.getMinBuildHeight());
        assertEquals(320, unfinished.getMaxBuildHeight());
    }
}
