/*
 * Adds an on-hit effect to a sword: when the base sword logic reports a hit, the server applies
 * SMUDGED to the target and plays ink particles and a pen sound at it. Every stack shows the
 * enchantment glint and carries a one-line tooltip.
 */
package com.quadelor.item;

import com.quadelor.registry.ModEffects;
import com.quadelor.registry.ModSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;

/**
 * The Masterstroke — a sword that, on a real hit, smudges the target
 * (applies SMUDGED) and bursts ink around it.
 */
public class MasterstrokeItem extends SwordItem {

    public MasterstrokeItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The base result is returned unchanged, so hit handling stays with SwordItem; the extras
        // run only when it reports a hit, and only on the server.
        boolean hit = super.hurtEnemy(stack, target, attacker);
        if (hit && !target.level().isClientSide) {
            // 100 ticks is five seconds at amplifier 0, which is level I; passing the attacker
            // records it as the effect's source.
            target.addEffect(new MobEffectInstance(ModEffects.SMUDGED, 100, 0), attacker);
            ((ServerLevel) target.level()).sendParticles(ParticleTypes.SQUID_INK,
                    target.getX(), target.getY() + target.getBbHeight() * 0.6, target.getZ(),
                    8, 0.25, 0.25, 0.25, 0.03);
            // A null player plays the sound to everyone nearby, including the attacker.
            target.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                    ModSounds.PEN_SKETCH.get(), net.minecraft.sounds.SoundSource.PLAYERS, 0.7f, 1.4f);
        }
        return hit;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Always true, so the sword glints whether or not it is enchanted.
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.quadelor.masterstroke").withStyle(ChatFormatting.DARK_GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
