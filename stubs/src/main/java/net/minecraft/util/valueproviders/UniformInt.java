// Stand-in for the host (Minecraft), not the real class: an even int between two bounds, both included.
package net.minecraft.util.valueproviders;

public final class UniformInt extends IntProvider {
    private UniformInt(int min, int max) {
    }

    public static UniformInt of(int min, int max) {
        if (max < min) throw new IllegalArgumentException("Max must be at least min");
        return new UniformInt(min, max);
    }
}
