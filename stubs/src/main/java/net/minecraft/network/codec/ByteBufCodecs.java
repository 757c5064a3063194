// Stand-in for the host (Minecraft), not the real class: the byte-buffer codecs the mod builds with.
package net.minecraft.network.codec;

import java.util.List;

import io.netty.buffer.ByteBuf;

public final class ByteBufCodecs {

    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {};
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {};

    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> new StreamCodec<>() {};
    }

    private ByteBufCodecs() {}
}
