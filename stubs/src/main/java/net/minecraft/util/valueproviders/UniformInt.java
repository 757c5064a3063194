// Stand-in for the host (Minecraft), not the real class: an even int between two bounds, both included.
package net.minecraft.util.valueproviders;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public final class UniformInt extends IntProvider {

    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt of(int min, int max) {
        if (max < min) throw new IllegalArgumentException("Max must be at least min");
        return new UniformInt(min, max);
    }

    @Override
    public int sample(RandomSource random) {
        return Mth.nextInt(random, min, max);
    }
}
