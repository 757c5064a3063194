package com.quadelor.item;

import com.quadelor.entity.InkGlobEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Ink Glob — thrown like a snowball. The thrown glob hits what it
 * meets (see {@link InkGlobEntity}).
 */
public class InkGlobItem extends Item {

    public InkGlobItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The entity is created only on the server; the client just swings the arm.
        if (!level.isClientSide) {
            InkGlobEntity glob = new InkGlobEntity(level, player);
            // The entity shows the thrown stack's item.
            glob.setItem(stack);
            // Velocity 1.5 and inaccuracy 1.0, the snowball's values.
            glob.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(glob);
        }
        // One glob is used up per throw, except in creative.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
