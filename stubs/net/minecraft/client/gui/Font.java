package net.minecraft.client.gui;

/** Stand-in for Minecraft's Font: each glyph advances 6 pixels, as most of the game's default glyphs do. */
public final class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
