package com.tortario.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The ghost slot and target-search box drawn next to an inventory screen, plus the single toggle
 * that shows or hides both.
 *
 * <p>Expanding unfolds the slot and search box directly beneath the toggle; collapsing folds them
 * away. The toggle stays on-screen either way. The search target itself lives in
 * {@link SearchTarget}; this class only keeps the expanded flag and the search box widget.
 */
public final class GhostSlot {

    private static final int TOGGLE_SIZE = 12;
    private static final int SLOT_SIZE = 18;
    private static final int EDGE_GAP = 2;
    private static final int TOGGLE_TO_SLOT = 3;
    private static final int SLOT_TO_BOX = 3;
    private static final int BOX_HEIGHT = 16;
    private static final int BOX_MAX_WIDTH = 90;

    private static final int FRAME_COLOR = 0xFF8B8B8B;
    private static final int FRAME_HOVER_COLOR = 0xFFFFFFFF;
    private static final int BACKGROUND_COLOR = 0xFF373737;
    private static final int GLYPH_COLOR = 0xFFD0D0D0;
    private static final int GLYPH_ACTIVE_COLOR = 0xFF44FF44;

    private static final int MOUSE_LEFT = 0;
    private static final int MOUSE_RIGHT = 1;
    private static final int MOUSE_MIDDLE = 2;
    private static final int KEY_ESCAPE = 256;

    private static boolean expanded = false;
    private static EditBox searchBox;

    private GhostSlot() {
    }

    /** Rebuilds the search box widget. Called when a screen opens, since widgets are per-screen. */
    public static void init(AbstractContainerScreen<?> screen) {
        Minecraft minecraft = Minecraft.m_91087_();
        int x = panelX(screen);
        int width = Math.min(BOX_MAX_WIDTH, Math.max(SLOT_SIZE, screen.f_96543_ - x - EDGE_GAP * 2));
        searchBox = new EditBox(minecraft.f_91062_, x, boxY(screen), width, BOX_HEIGHT,
                Component.m_237115_("gui.itemfinder.search"));
        // Restore the current query rather than leaving the box blank after a reopen.
        searchBox.m_94144_(SearchTarget.query());
        // Attached after the text is restored, so restoring it doesn't go through this callback.
        // Every edit clears the cached scan.
        searchBox.m_94151_(value -> {
            SearchTarget.setQuery(value);
            SearchController.invalidate();
        });
    }

    public static void render(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
        // Covers a render arriving with no widget, for example after forget().
        if (searchBox == null) {
            init(screen);
        }

        Minecraft minecraft = Minecraft.m_91087_();
        int x = panelX(screen);

        renderToggle(screen, graphics, x, mouseX, mouseY);

        if (expanded) {
            int slotY = slotY(screen);
            // A one-pixel frame around the slot: 20x20 outer, 18x18 inner.
            graphics.m_280509_(x - 1, slotY - 1, x + SLOT_SIZE + 1, slotY + SLOT_SIZE + 1, FRAME_COLOR);
            graphics.m_280509_(x, slotY, x + SLOT_SIZE, slotY + SLOT_SIZE, BACKGROUND_COLOR);

            // Item icons are 16px inside the 18px slot, hence the one-pixel inset.
            ItemStack pinned = SearchTarget.pinned();
            if (!pinned.m_41619_()) {
                graphics.m_280203_(pinned, x + 1, slotY + 1);
                graphics.m_280370_(minecraft.f_91062_, pinned, x + 1, slotY + 1);
            }

            searchBox.m_88315_(graphics, mouseX, mouseY, 0.0F);
        }

        // Tooltips are drawn last so nothing above covers them.
        if (isOverToggle(screen, mouseX, mouseY)) {
            graphics.m_280557_(minecraft.f_91062_, Component.m_237115_("gui.itemfinder.toggle.tooltip"), mouseX, mouseY);
        } else if (expanded && isOverSlot(screen, mouseX, mouseY)) {
            graphics.m_280557_(minecraft.f_91062_, Component.m_237115_("gui.itemfinder.ghost_slot.tooltip"), mouseX, mouseY);
        }
    }

    private static void renderToggle(AbstractContainerScreen<?> screen, GuiGraphics graphics, int x, int mouseX, int mouseY) {
        int y = toggleY(screen);
        boolean hovered = isOverToggle(screen, mouseX, mouseY);

        graphics.m_280509_(x - 1, y - 1, x + TOGGLE_SIZE + 1, y + TOGGLE_SIZE + 1,
                hovered ? FRAME_HOVER_COLOR : FRAME_COLOR);
        graphics.m_280509_(x, y, x + TOGGLE_SIZE, y + TOGGLE_SIZE, BACKGROUND_COLOR);

        // The magnifier glyph turns green while a search is active.
        drawMagnifier(graphics, x, y, SearchTarget.isActive() ? GLYPH_ACTIVE_COLOR : GLYPH_COLOR);
    }

    private static void drawMagnifier(GuiGraphics graphics, int x, int y, int color) {
        // Lens: a row of pixels top and bottom plus a column on each side make a square ring.
        graphics.m_280509_(x + 3, y + 2, x + 7, y + 3, color);
        graphics.m_280509_(x + 3, y + 6, x + 7, y + 7, color);
        graphics.m_280509_(x + 2, y + 3, x + 3, y + 6, color);
        graphics.m_280509_(x + 7, y + 3, x + 8, y + 6, color);
        // Handle: a 2x2 block off the lens's bottom-right corner.
        graphics.m_280509_(x + 7, y + 7, x + 9, y + 9, color);
    }

    /**
     * @return true if the click was handled here and must not propagate to the underlying screen.
     */
    public static boolean mouseClicked(AbstractContainerScreen<?> screen, double mouseX, double mouseY, int button) {
        // Any button on the toggle is consumed, but only left and right flip it. A middle-click
        // here does nothing and still doesn't reach the screen.
        if (isOverToggle(screen, mouseX, mouseY)) {
            if (button == MOUSE_LEFT || button == MOUSE_RIGHT) {
                setExpanded(!expanded);
            }
            return true;
        }

        // Order matters: the search box gets the click first, then the ghost slot. A click on
        // neither drops the box's focus.
        if (expanded) {
            if (searchBox != null && searchBox.m_6375_(mouseX, mouseY, button)) {
                searchBox.m_93692_(true);
                return true;
            }
            if (searchBox != null) {
                searchBox.m_93692_(false);
            }

            if (isOverSlot(screen, mouseX, mouseY)) {
                // Right-click clears pin and query together, and blanks the box so it doesn't show
                // a query that no longer applies.
                if (button == MOUSE_RIGHT) {
                    SearchTarget.clearAll();
                    if (searchBox != null) {
                        searchBox.m_94144_("");
                    }
                } else if (button == MOUSE_LEFT) {
                    // Left-click pins the carried stack, or clears the pin when nothing is carried.
                    ItemStack carried = screen.m_6262_().m_142621_();
                    if (carried.m_41619_()) {
                        SearchTarget.clearPin();
                    } else {
                        SearchTarget.pin(carried);
                    }
                }
                // Reached for any button over the slot, so even a middle-click there is consumed
                // and rescans.
                SearchController.invalidate();
                return true;
            }
        }

        // Middle-click on a filled slot toggles pinning its item.
        if (button == MOUSE_MIDDLE) {
            Slot hovered = screen.getSlotUnderMouse();
            if (hovered != null && !hovered.m_7993_().m_41619_()) {
                // Pinning compares item type only, so any stack of the pinned item unpins it.
                if (SearchTarget.isPinned(hovered.m_7993_())) {
                    SearchTarget.clearPin();
                } else {
                    SearchTarget.pin(hovered.m_7993_());
                }
                SearchController.invalidate();
                return true;
            }
        }
        return false;
    }

    public static boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Keys pass through untouched unless the panel is expanded and the box has focus.
        if (expanded && searchBox != null && searchBox.m_93696_()) {
            // While the box is focused every key goes to it; Escape only unfocuses the box
            // instead of closing the screen.
            if (keyCode == KEY_ESCAPE) {
                searchBox.m_93692_(false);
                return true;
            }
            // The box's result is ignored and true is returned, so the key never reaches the
            // screen's own shortcuts.
            searchBox.m_7933_(keyCode, scanCode, modifiers);
            return true;
        }
        return false;
    }

    /**
     * Forwards a typed character to the search box when it has focus.
     *
     * @return true if a focused text field consumed the character.
     */
    public static boolean charTyped(char codePoint, int modifiers) {
        // Returns the box's own result, so characters it rejects still reach the screen.
        return expanded && searchBox != null && searchBox.m_93696_() && searchBox.m_5534_(codePoint, modifiers);
    }

    /** Drops the widget so the next {@link #init} rebuilds it against the new screen's geometry. */
    public static void forget() {
        searchBox = null;
    }

    private static void setExpanded(boolean value) {
        expanded = value;
        // Collapsing drops focus, so keys don't keep going to a hidden box.
        if (!expanded && searchBox != null) {
            searchBox.m_93692_(false);
        }
        // Expanding or collapsing clears the cached scan.
        SearchController.invalidate();
    }

    private static boolean isOverToggle(AbstractContainerScreen<?> screen, double mouseX, double mouseY) {
        int x = panelX(screen);
        int y = toggleY(screen);
        // Half-open bounds: x..x+11 is inside and x+12 is outside, matching the 12px drawn square.
        return mouseX >= x && mouseX < x + TOGGLE_SIZE && mouseY >= y && mouseY < y + TOGGLE_SIZE;
    }

    private static boolean isOverSlot(AbstractContainerScreen<?> screen, double mouseX, double mouseY) {
        int x = panelX(screen);
        int y = slotY(screen);
        return mouseX >= x && mouseX < x + SLOT_SIZE && mouseY >= y && mouseY < y + SLOT_SIZE;
    }

    private static int panelX(AbstractContainerScreen<?> screen) {
        // Example: guiLeft 100 and xSize 176 give 278. On a screen 270 wide the clamp lowers it to
        // 270 - 18 - 2 = 250.
        int preferred = screen.getGuiLeft() + screen.getXSize() + EDGE_GAP;
        // Clamped so the panel stays on-screen when the natural spot would fall off the right edge.
        return Math.min(preferred, screen.f_96543_ - SLOT_SIZE - EDGE_GAP);
    }

    private static int toggleY(AbstractContainerScreen<?> screen) {
        return screen.getGuiTop() + 4;
    }

    private static int slotY(AbstractContainerScreen<?> screen) {
        // Stacked layout from the top of the screen: the toggle at top+4, the slot at top+19, the
        // box at top+40.
        return toggleY(screen) + TOGGLE_SIZE + TOGGLE_TO_SLOT;
    }

    private static int boxY(AbstractContainerScreen<?> screen) {
        return slotY(screen) + SLOT_SIZE + SLOT_TO_BOX;
    }
}
