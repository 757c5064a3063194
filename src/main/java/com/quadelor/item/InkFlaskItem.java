package com.quadelor.item;

import com.quadelor.registry.ModEffects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * The Ink Flask — drinking it makes the drinker Ink Sworn, and Smudges then
 * leave them alone. The only source of INK_SWORN.
 */
public class InkFlaskItem extends Item {

    public InkFlaskItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Use starts the drink; the effect comes only when the full use time has run out.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 32 ticks, the same time as drinking a potion.
        return 32;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide) {
            // 2400 ticks is two minutes, and amplifier 0 is level I.
            entity.addEffect(new MobEffectInstance(ModEffects.INK_SWORN, 2400, 0));
            // One flask is used up, except for a creative player.
            if (!entity.hasInfiniteMaterials()) {
                stack.shrink(1);
            }
        }
        return stack;
    }
}
