/*
 * Positions the panel once, unlike the game, which recomputes leftPos and topPos in init() on each
 * resize; getXSize stays 176, not the game's imageWidth.
 */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** Stand-in for Minecraft's AbstractContainerScreen: a 176 x 166 panel centred over a menu. */
public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private static final int X_SIZE = 176;
    private static final int Y_SIZE = 166;

    private final T menu;
    private final int leftPos;
    private final int topPos;
    private Slot hoveredSlot;

    public AbstractContainerScreen(T menu, int width, int height) {
        super(width);
        this.menu = menu;
        this.leftPos = (width - X_SIZE) / 2;
        this.topPos = (height - Y_SIZE) / 2;
    }

    /** Host: what the game's render does for the mod, finding the active slot under the mouse. */
    public void render(int mouseX, int mouseY) {
        hoveredSlot = null;
        for (Slot slot : menu.f_38839_) {
            int x = leftPos + slot.f_40220_;
            int y = topPos + slot.f_40221_;
            if (slot.m_6659_() && mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
                hoveredSlot = slot;
            }
        }
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    public int getXSize() {
        return X_SIZE;
    }

    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    public T m_6262_() {
        return menu;
    }
}
