// Stand-in for the host (Minecraft), not the real class: the one helper the mod calls.
package net.minecraft;

import java.util.function.Consumer;

public final class Util {

    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    private Util() {}
}
