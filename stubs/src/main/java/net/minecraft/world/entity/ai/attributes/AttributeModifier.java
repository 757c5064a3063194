// Stand-in for the host (Minecraft), not the real class: one change to an attribute, known by its id.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

public record AttributeModifier(ResourceLocation id, double amount, AttributeModifier.Operation operation) {

    public enum Operation {
        /** Added to the base value. */
        ADD_VALUE,
        /** The base (after additions) times amount, added. */
        ADD_MULTIPLIED_BASE,
        /** The running total multiplied by 1 + amount. */
        ADD_MULTIPLIED_TOTAL
    }
}
