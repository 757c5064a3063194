package com.quadelor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SnowballItem;

/**
 * A wad of crumpled paper. It is thrown exactly like a snowball; SnowballItem
 * does all of it.
 */
public class PaperWadItem extends SnowballItem {

    public PaperWadItem(Item.Properties properties) {
        super(properties);
    }
}
