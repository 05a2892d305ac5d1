package com.mojang.blaze3d.systems;

/** Stand-in for the game's RenderSystem: render state switches, with nothing to do without a GPU. */
public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableBlend() {
    }

    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }
}
