package com.quadelor.item;

import com.quadelor.entity.InkBombEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Ink Bomb — thrown like a snowball. The thrown entity bursts where it
 * lands (see {@link InkBombEntity}).
 */
public class InkBombItem extends Item {

    public InkBombItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The entity is created only on the server; the client just swings the arm.
        if (!level.isClientSide) {
            InkBombEntity bomb = new InkBombEntity(level, player);
            // The entity shows the thrown stack's item.
            bomb.setItem(stack);
            // Velocity 1.5 and inaccuracy 1.0, the snowball's values.
            bomb.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(bomb);
        }
        // One bomb is used up per throw, except in creative.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
