// Stand-in for the host (Minecraft), not the real class: the attribute modifiers an item gives its holder.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record ItemAttributeModifiers(List<ItemAttributeModifiers.Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    /** Sum of the ADD_VALUE amounts for one attribute, added to its base. */
    public double amount(Holder<Attribute> attribute) {
        double total = 0.0;
        for (Entry entry : this.modifiers) {
            if (entry.attribute().value() == attribute.value()
                    && entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) {
                total += entry.modifier().amount();
            }
        }
        return total;
    }

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier) {
    }
}
