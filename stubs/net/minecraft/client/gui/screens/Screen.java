package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's Screen: only its width. */
public class Screen {
    public final int f_96543_;

    public Screen(int width) {
        this.f_96543_ = width;
    }
}
