// Stand-in for the host (Minecraft), not the real class: a source of ints in a range.
package net.minecraft.util.valueproviders;

public abstract class IntProvider {
}
