// Stand-in for the host (Minecraft), not the real class: the vanilla particles the mod shows.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {

    public static final SimpleParticleType END_ROD = register("end_rod");
    public static final SimpleParticleType ENCHANT = register("enchant");
    public static final SimpleParticleType EXPLOSION = register("explosion");
    public static final SimpleParticleType POOF = register("poof");
    public static final SimpleParticleType SQUID_INK = register("squid_ink");
    public static final SimpleParticleType WHITE_ASH = register("white_ash");

    private static SimpleParticleType register(String name) {
        // Built without the override-limiter flag that Minecraft's SimpleParticleType takes.
        SimpleParticleType type = new SimpleParticleType();
        BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    private ParticleTypes() {}
}
