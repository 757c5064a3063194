// Stand-in for the host (Minecraft), not the real class: which data fixer a saved file goes through (none here).
package net.minecraft.world.level.saveddata;

public enum DataFixTypes {
}
