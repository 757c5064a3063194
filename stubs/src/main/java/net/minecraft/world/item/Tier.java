// Stand-in for the host (Minecraft), not the real class: a tool tier's uses and damage bonus.
package net.minecraft.world.item;

public interface Tier {
    int getUses();

    float getAttackDamageBonus();
}
