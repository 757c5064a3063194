/*
 * Client sky and fog handling for the unfinished dimension: no clouds, no sky and no dense fog,
 * with fog tinted warm and kept from going fully dark.
 */
package com.quadelor.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

public class UnfinishedDimensionEffects extends DimensionSpecialEffects {

    public UnfinishedDimensionEffects() {
        // Float.NaN cloud height = no clouds; hasGround=true; skyType=NONE
        super(Float.NaN, true, DimensionSpecialEffects.SkyType.NONE, false, false);
    }

    @Override
    public Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness) {
        // Warm aged-paper tone: shift RGB slightly toward parchment
        double f = brightness * 0.88 + 0.12;
        // Example: brightness 0.5 gives f = 0.56, and grey fog of 0.5 becomes about (0.321, 0.309,
        // 0.281). Math.min caps each channel at 1.
        return new Vec3(
            Math.min(1.0, fogColor.x * f * 1.04 + 0.030),
            Math.min(1.0, fogColor.y * f * 1.01 + 0.026),
            Math.min(1.0, fogColor.z * f * 0.94 + 0.018)
        );
    }

    @Override
    public boolean isFoggyAt(int x, int y) {
        return false;
    }
}
