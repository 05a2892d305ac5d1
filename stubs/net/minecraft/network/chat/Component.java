package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Component: a literal text, or a key translated through the loaded language. */
public final class Component {
    /** Host: the language the client loaded from the {@code en_us.json} lang files, key to text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    /** Host: a text shown as it is, such as an item's English name. */
    public static Component literal(String text) {
        return new Component(text, false);
    }

    /** The text, or the key itself when no loaded lang file has it. */
    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(text, text) : text;
    }
}
