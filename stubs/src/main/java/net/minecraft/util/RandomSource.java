// Stand-in for the host (Minecraft), not the real class: random numbers backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * Only these draws are offered, whereas the game's RandomSource also has setSeed, fork and
 * nextIntBetweenInclusive.
 */
public interface RandomSource {

    static RandomSource create() {
        return new JavaRandomSource(new Random());
    }

    static RandomSource create(long seed) {
        return new JavaRandomSource(new Random(seed));
    }

    int nextInt(int bound);

    long nextLong();

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    double nextGaussian();
}

final class JavaRandomSource implements RandomSource {

    private final Random random;

    JavaRandomSource(Random random) {
        this.random = random;
    }

    @Override
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public long nextLong() {
        return random.nextLong();
    }

    @Override
    public float nextFloat() {
        return random.nextFloat();
    }

    @Override
    public double nextDouble() {
        return random.nextDouble();
    }

    @Override
    public boolean nextBoolean() {
        return random.nextBoolean();
    }

    @Override
    public double nextGaussian() {
        return random.nextGaussian();
    }
}
