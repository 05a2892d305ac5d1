/*
 * Routes Forge screen events for container screens to GhostSlot and HighlightRenderer, and ignores
 * every other kind of screen. Init rebuilds the search box and forces a rescan, and each frame
 * draws the highlights before the panel. The pre-phase input handlers cancel the event whenever
 * GhostSlot reports it consumed the input, so the underlying screen never sees that input.
 */
package com.tortario.client;

import com.tortario.ItemFinder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Attaches drawing and interaction to inventory screens via Forge's screen events.
 */
@Mod.EventBusSubscriber(modid = ItemFinder.MOD_ID, value = Dist.CLIENT)
public class ScreenEvents {

    @SubscribeEvent
    public static void onInit(ScreenEvent.Init.Post event) {
        AbstractContainerScreen<?> screen = containerScreen(event.getScreen());
        if (screen == null) {
            // Opening any non-container screen drops the search box, so the next container screen
            // builds a fresh one against its own geometry.
            GhostSlot.forget();
            return;
        }
        GhostSlot.init(screen);
        // A new screen has new slots, so the next lookup rescans.
        SearchController.invalidate();
    }

    @SubscribeEvent
    public static void onDraw(ScreenEvent.Render.Post event) {
        AbstractContainerScreen<?> screen = containerScreen(event.getScreen());
        if (screen == null) {
            return;
        }
        // Highlights are drawn first so the toggle, the ghost slot and their tooltips paint over
        // them.
        HighlightRenderer.render(screen, event.getGuiGraphics());
        GhostSlot.render(screen, event.getGuiGraphics(), event.getMouseX(), event.getMouseY());
    }

    @SubscribeEvent
    public static void onMouseClicked(ScreenEvent.MouseButtonPressed.Pre event) {
        AbstractContainerScreen<?> screen = containerScreen(event.getScreen());
        if (screen == null) {
            return;
        }
        if (GhostSlot.mouseClicked(screen, event.getMouseX(), event.getMouseY(), event.getButton())) {
            // Cancelling the pre event keeps the screen from also treating a panel click or a
            // middle-click pin as a slot click.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        if (containerScreen(event.getScreen()) == null) {
            return;
        }
        // While the search box has focus every key is consumed, so no hotkey reaches the screen.
        if (GhostSlot.keyPressed(event.getKeyCode(), event.getScanCode(), event.getModifiers())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onCharTyped(ScreenEvent.CharacterTyped.Pre event) {
        if (containerScreen(event.getScreen()) == null) {
            return;
        }
        if (GhostSlot.charTyped(event.getCodePoint(), event.getModifiers())) {
            event.setCanceled(true);
        }
    }

    /**
     * Null means the screen isn't a container screen, and every handler returns early on it.
     */
    private static AbstractContainerScreen<?> containerScreen(Screen screen) {
        return screen instanceof AbstractContainerScreen<?> container ? container : null;
    }
}
