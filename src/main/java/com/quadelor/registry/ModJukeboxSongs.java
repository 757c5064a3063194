package com.quadelor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.JukeboxSong;

public class ModJukeboxSongs {

    /**
     * This is only a key. The song itself must be defined as data under quadelor:first_draft.
     */
    public static final ResourceKey<JukeboxSong> FIRST_DRAFT =
        ResourceKey.create(Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("quadelor", "first_draft"));

    private ModJukeboxSongs() {}
}
