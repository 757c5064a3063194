// Stand-in for the host (Minecraft), not the real class: a block's volume, pitch and five sounds.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {

    public static final SoundType SNOW = vanilla("snow");
    public static final SoundType GRASS = vanilla("grass");
    public static final SoundType AZALEA_LEAVES = vanilla("azalea_leaves");
    public static final SoundType DEEPSLATE = vanilla("deepslate");
    public static final SoundType BAMBOO_WOOD = vanilla("bamboo_wood");
    public static final SoundType AMETHYST = vanilla("amethyst_block");
    public static final SoundType GLASS = vanilla("glass");
    public static final SoundType LANTERN = vanilla("lantern");

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
            SoundEvent hitSound, SoundEvent fallSound) {
    }

    private static SoundType vanilla(String name) {
        return new SoundType(1.0F, 1.0F, event(name, "break"), event(name, "step"), event(name, "place"),
                event(name, "hit"), event(name, "fall"));
    }

    private static SoundEvent event(String name, String action) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + "." + action));
    }
}
