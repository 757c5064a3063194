// Stand-in for the host (DataFixerUpper), not the real class: codecs are only built, never run.
package com.mojang.serialization;

import java.util.List;

public interface Codec<A> {

    Codec<Integer> INT = new Codec<>() {};
    Codec<String> STRING = new Codec<>() {};

    default Codec<List<A>> listOf() {
        return new Codec<>() {};
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {};
    }
}
