// Stand-in for the host (Minecraft), not the real class: the common base of pickaxe, axe, shovel and hoe.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class DiggerItem extends TieredItem {
    public DiggerItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return modifiers(tier, attackDamage, attackSpeed);
    }
}
