// Stand-in for the host (Minecraft), not the real class: a wood kind and its block set (fence gate sounds).
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {

    public static final WoodType BAMBOO = new WoodType("bamboo", BlockSetType.BAMBOO);
}
