// Stand-in for the host (Minecraft), not the real class: a hoe of some tier (no mining rules here).
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }
}
