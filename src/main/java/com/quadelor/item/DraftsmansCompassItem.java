/*
 * Puts one dark grey tooltip line, resolved from a translation key through the language files,
 * ahead of the base Item's lines. All other behaviour is a plain Item built from the properties
 * given at registration.
 */
package com.quadelor.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * The Draftsman's Compass — a single-stack item that only shows its hover text.
 */
public class DraftsmansCompassItem extends Item {

    public DraftsmansCompassItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.quadelor.draftsmans_compass").withStyle(ChatFormatting.DARK_GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
