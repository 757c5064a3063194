// Stand-in for the host (Minecraft), not the real class: text, literal or translated through the lang files.
package net.minecraft.network.chat;

public interface Component {

    /** The text as shown: translation keys resolved through every assets/&lt;ns&gt;/lang/en_us.json. */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
