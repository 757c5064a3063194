// Stand-in for the host (Minecraft), not the real class: a axe of some tier (no mining rules here).
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }
}
