/*
 * Registers two item data component types: a block position and a Blueprint record holding box
 * dimensions, a string palette and a flat list of cell integers. Each type gets a disk codec, used
 * when stacks are saved, and a stream codec, used when they are synced to clients, so both forms
 * carry the same five fields.
 */
package com.quadelor.registry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * DataComponent types: a stored corner position and a {@link Blueprint}.
 */
public class ModComponents {

    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents("quadelor");

    /**
     * A blueprint: its size, a palette of strings and one integer per cell.
     * A cell value of {@code 0} or less counts as empty.
     */
    public record Blueprint(int sizeX, int sizeY, int sizeZ,
                            List<String> palette, List<Integer> cells) {

        /**
         * Stores the fields under snake_case keys; every key is required, so saved data missing
         * any one of them fails to decode.
         */
        public static final Codec<Blueprint> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("size_x").forGetter(Blueprint::sizeX),
                Codec.INT.fieldOf("size_y").forGetter(Blueprint::sizeY),
                Codec.INT.fieldOf("size_z").forGetter(Blueprint::sizeZ),
                Codec.STRING.listOf().fieldOf("palette").forGetter(Blueprint::palette),
                Codec.INT.listOf().fieldOf("cells").forGetter(Blueprint::cells)
        ).apply(i, Blueprint::new));

        /**
         * Sizes and cell values are written as variable-length ints, so small values take one
         * byte; the field order here is the wire order and must be the same on both sides.
         */
        public static final StreamCodec<ByteBuf, Blueprint> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, Blueprint::sizeX,
                ByteBufCodecs.VAR_INT, Blueprint::sizeY,
                ByteBufCodecs.VAR_INT, Blueprint::sizeZ,
                ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()), Blueprint::palette,
                ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()), Blueprint::cells,
                Blueprint::new
        );

        /**
         * Multiplies the three sizes, for example 4 × 3 × 5 = 60; it does not look at cells.
         */
        public int volume() { return sizeX * sizeY * sizeZ; }

        /** Number of cells with a value above zero. */
        public int solidCount() {
            int n = 0;
            // Counts in one pass over cells: [0, 3, -1, 2] gives 2, because 0 and -1 both count as
            // empty.
            for (int idx : cells) if (idx > 0) n++;
            return n;
        }
    }

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<BlockPos>> CORNER =
            COMPONENTS.registerComponentType("corner", builder -> builder
                    .persistent(BlockPos.CODEC)
                    .networkSynchronized(BlockPos.STREAM_CODEC)
            );

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Blueprint>> BLUEPRINT =
            COMPONENTS.registerComponentType("blueprint", builder -> builder
                    .persistent(Blueprint.CODEC)
                    .networkSynchronized(Blueprint.STREAM_CODEC)
            );

    /**
     * The class only holds static registry entries, so it is never instantiated.
     */
    private ModComponents() {}
}
