/*
 * Holds two resource keys, both named quadelor:unfinished, one for the level and one for its
 * dimension type; they only name registry entries, and lookups succeed only when matching entries
 * are loaded.
 */
package com.quadelor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ModDimensions {

    public static final ResourceKey<Level> UNFINISHED_LEVEL =
            ResourceKey.create(Registries.DIMENSION,
                    ResourceLocation.fromNamespaceAndPath("quadelor", "unfinished"));

    public static final ResourceKey<DimensionType> UNFINISHED_TYPE =
            ResourceKey.create(Registries.DIMENSION_TYPE,
                    ResourceLocation.fromNamespaceAndPath("quadelor", "unfinished"));
}
