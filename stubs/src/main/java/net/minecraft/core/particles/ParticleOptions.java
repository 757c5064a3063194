// Stand-in for the host (Minecraft), not the real class: what a level is asked to show.
package net.minecraft.core.particles;

public interface ParticleOptions {

    ParticleType<?> getType();
}
