package net.minecraft.client;

import net.minecraft.client.gui.Font;

/** Stand-in for the game client: its one instance and its font. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
