// Stand-in for the host (Minecraft), not the real class: the component that keeps a stack from taking damage.
package net.minecraft.world.item.component;

public record Unbreakable(boolean showInTooltip) {
}
