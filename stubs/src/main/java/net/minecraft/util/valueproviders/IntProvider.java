// Stand-in for the host (Minecraft), not the real class: a source of ints in a range.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {

    public abstract int sample(RandomSource random);
}
