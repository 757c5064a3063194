/*
 * Defines two armor materials and queues them on a deferred register under the quadelor namespace,
 * so each material object is built only when the register runs its supplier during registry
 * loading. Each material bundles per-slot defense values, enchantability, an equip sound, a lazily
 * resolved repair ingredient, one texture layer, toughness and knockback resistance, in the order
 * the ArmorMaterial constructor takes them.
 */
package com.quadelor.registry;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "quadelor");

    /**
     * Heavier set: helmet, chestplate, leggings and boots give 3 + 7 + 5 + 3 = 18 armor points,
     * with 1.0 toughness and 0.05 knockback resistance, and BODY is the slot used by animal armor.
     * The repair ingredient sits in a supplier, so ModItems.INKBOUND_NIB is resolved when a repair
     * is checked, not when this material is built.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> INKBOUND =
            ARMOR_MATERIALS.register("inkbound", () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                        map.put(ArmorItem.Type.BOOTS, 3);
                        map.put(ArmorItem.Type.LEGGINGS, 5);
                        map.put(ArmorItem.Type.CHESTPLATE, 7);
                        map.put(ArmorItem.Type.HELMET, 3);
                        map.put(ArmorItem.Type.BODY, 5);
                    }),
                    18,
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.INKBOUND_NIB.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("quadelor", "inkbound"))),
                    1.0F,
                    0.05F
            ));

    /**
     * Lighter set: 2 + 4 + 3 + 1 = 10 armor points and no toughness or knockback resistance, but
     * enchantability 22 against 18 for the heavier set, and it repairs with vanilla paper.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> DRAFTSMAN =
            ARMOR_MATERIALS.register("draftsman", () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                        map.put(ArmorItem.Type.BOOTS, 1);
                        map.put(ArmorItem.Type.LEGGINGS, 3);
                        map.put(ArmorItem.Type.CHESTPLATE, 4);
                        map.put(ArmorItem.Type.HELMET, 2);
                        map.put(ArmorItem.Type.BODY, 3);
                    }),
                    22,
                    SoundEvents.ARMOR_EQUIP_LEATHER,
                    () -> Ingredient.of(Items.PAPER),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("quadelor", "draftsman"))),
                    0.0F,
                    0.0F
            ));
}
