/*
 * Keeps a per-level map from each portal anchor to its destination and persists it as NBT. get
 * fetches or creates the instance in the level's data storage under FILE_ID. put and a successful
 * remove mark it dirty so save writes the list on the next flush.
 */
package com.quadelor.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Per-level saved map from a portal anchor position to its linked destination.
 */
public class PortalLinks extends SavedData {

    public static final String FILE_ID = "quadelor_portal_links";

    /**
     * A fresh level gets an empty map from the constructor, and existing data goes through load;
     * null means no data-fix type is applied.
     */
    public static final Factory<PortalLinks> FACTORY = new Factory<>(
            PortalLinks::new, PortalLinks::load, null);

    /** Anchor position (packed as a long) → destination. */
    private final Map<Long, BlockPos> links = new HashMap<>();

    public static PortalLinks get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(FACTORY, FILE_ID);
    }

    public static PortalLinks load(CompoundTag tag, HolderLookup.Provider lookup) {
        PortalLinks links = new PortalLinks();
        // Type 10 is the NBT compound tag id, so entries of any other type are not returned.
        ListTag list = tag.getList("Links", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.getCompound(i);
            // Keys stay packed longs as written by save, and each destination is rebuilt from its
            // X, Y and Z ints.
            links.links.put(e.getLong("From"), new BlockPos(e.getInt("X"), e.getInt("Y"), e.getInt("Z")));
        }
        return links;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider lookup) {
        ListTag list = new ListTag();
        links.forEach((from, to) -> {
            CompoundTag e = new CompoundTag();
            e.putLong("From", from);
            e.putInt("X", to.getX());
            e.putInt("Y", to.getY());
            e.putInt("Z", to.getZ());
            list.add(e);
        });
        tag.put("Links", list);
        return tag;
    }

    public BlockPos find(BlockPos anchor) {
        // Returns null when the anchor has no link.
        return links.get(anchor.asLong());
    }

    public void put(BlockPos anchor, BlockPos destination) {
        // The immutable copy keeps a mutable position passed in from changing the stored
        // destination later.
        links.put(anchor.asLong(), destination.immutable());
        setDirty();
    }

    public void remove(BlockPos anchor) {
        // Only marks dirty when an entry was actually removed.
        if (links.remove(anchor.asLong()) != null) setDirty();
    }
}
