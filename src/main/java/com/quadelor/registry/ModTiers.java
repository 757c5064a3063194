/*
 * Defines two tool tiers. GRAPHITE drops blocks the way iron tools do, and INKBOUND drops them the
 * way diamond tools do. Each tier sets durability, mining speed, a damage bonus, enchantability
 * and a repair ingredient that is looked up lazily, after the items are registered.
 */
package com.quadelor.registry;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class ModTiers {

    public static final Tier GRAPHITE = new SimpleTier(
        BlockTags.INCORRECT_FOR_IRON_TOOL,
        290,
        5.5f,
        2.0f,
        18,
        () -> Ingredient.of(ModItems.GRAPHITE.get())
    );

    public static final Tier INKBOUND = new SimpleTier(
        BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
        1420,
        7.5f,
        3.0f,
        20,
        () -> Ingredient.of(ModItems.INKBOUND_NIB.get())
    );

    private ModTiers() {}
}
