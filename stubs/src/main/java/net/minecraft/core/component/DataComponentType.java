// Stand-in for the host (Minecraft), not the real class: a typed key for item stack data.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {

    private DataComponentType() {}

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    /** The codecs are only taken, as nothing is saved or sent here. */
    public static final class Builder<T> {

        public Builder<T> persistent(Codec<T> codec) {
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<? super ByteBuf, T> streamCodec) {
            return this;
        }

        public DataComponentType<T> build() {
            return new DataComponentType<>();
        }
    }
}
