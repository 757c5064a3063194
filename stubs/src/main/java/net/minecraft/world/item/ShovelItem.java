// Stand-in for the host (Minecraft), not the real class: a shovel of some tier (no mining rules here).
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }
}
