// Stand-in for the host (Minecraft's chat component): literal text, or a key translated from the
// mod's lang file.
package net.minecraft.network.chat;

import host.Loader;

public record Component(String text, boolean translatable) {
    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translatable ? Loader.LANG.getOrDefault(text, text) : text;
    }
}
