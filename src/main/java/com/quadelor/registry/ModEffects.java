/*
 * Registers three mob effects on a deferred register; each is a SimpleEffect whose only behaviour
 * is the attribute modifiers chained onto it, applied while the effect is active and removed when
 * it ends. Each modifier amount scales with level as amount × (amplifier + 1).
 */
package com.quadelor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "quadelor");

    public static final DeferredHolder<MobEffect, MobEffect> SMUDGED =
            MOB_EFFECTS.register("smudged", () -> new SimpleEffect(MobEffectCategory.HARMFUL, 0x9B9BA3)
                    .addAttributeModifier(
                            Attributes.MOVEMENT_SPEED,
                            ResourceLocation.fromNamespaceAndPath("quadelor", "effect.smudged_slow"),
                            -0.2,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(
                            Attributes.ATTACK_DAMAGE,
                            ResourceLocation.fromNamespaceAndPath("quadelor", "effect.smudged_weak"),
                            -1.0,
                            AttributeModifier.Operation.ADD_VALUE));

    /**
     * Carries no attribute modifiers, so on its own it changes no stats.
     */
    public static final DeferredHolder<MobEffect, MobEffect> INK_SWORN =
            MOB_EFFECTS.register("ink_sworn", () -> new SimpleEffect(MobEffectCategory.BENEFICIAL, 0x1A1A1F));

    public static final DeferredHolder<MobEffect, MobEffect> FADED =
            MOB_EFFECTS.register("faded", () -> new SimpleEffect(MobEffectCategory.HARMFUL, 0xE9E9E9)
                    .addAttributeModifier(
                            Attributes.ATTACK_SPEED,
                            ResourceLocation.fromNamespaceAndPath("quadelor", "effect.faded_slow_swing"),
                            -0.3,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(
                            Attributes.MOVEMENT_SPEED,
                            ResourceLocation.fromNamespaceAndPath("quadelor", "effect.faded_slow"),
                            -0.1,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    /** Effect with no behaviour of its own beyond any attribute modifiers added to it. */
    private static class SimpleEffect extends MobEffect {
        SimpleEffect(MobEffectCategory category, int color) {
            super(category, color);
        }
    }
}
