// Stand-in for the host (Minecraft), not the real class: a pickaxe of some tier (no mining rules here).
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }
}
