// Stand-in for the host (NeoForge), not the real class: a tier built from its numbers.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class SimpleTier implements Tier {
    private final int uses;
    private final float attackDamageBonus;

    /**
     * Keeps only uses and the damage bonus; NeoForge's SimpleTier also keeps the other four
     * arguments.
     */
    public SimpleTier(TagKey<Block> incorrectBlocksForDrops, int uses, float speed, float attackDamageBonus,
            int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.attackDamageBonus = attackDamageBonus;
    }

    @Override
    public int getUses() {
        return this.uses;
    }

    @Override
    public float getAttackDamageBonus() {
        return this.attackDamageBonus;
    }
}
