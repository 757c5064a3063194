// Stand-in for the host (Minecraft), not the real class: what a piston does to a block.
package net.minecraft.world.level.material;

public enum PushReaction {
    DESTROY
}
