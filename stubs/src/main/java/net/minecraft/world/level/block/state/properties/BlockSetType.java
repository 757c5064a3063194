// Stand-in for the host (Minecraft), not the real class: a wood or metal set (door, trapdoor, button, plate sounds).
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {

    public static final BlockSetType BAMBOO = new BlockSetType("bamboo");
}
