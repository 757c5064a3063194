// Stand-in for the host (Minecraft), not the real class: a player's game-mode abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative building: no items used up, no wear on tools. */
    public boolean instabuild;
}
