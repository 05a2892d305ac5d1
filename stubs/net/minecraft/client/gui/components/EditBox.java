package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's EditBox: a one-line text field whose every change calls its responder. */
public class EditBox {
    private static final int KEY_BACKSPACE = 259;

    private final Font font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String value = "";
    private boolean focused;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void m_94144_(String text) {
        value = text;
        if (responder != null) {
            responder.accept(text);
        }
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    /** Draws as the game does: a white border while focused, grey otherwise, and the value with a cursor while focused. */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
        graphics.m_280056_(font, focused ? value + "_" : value, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    public boolean m_93696_() {
        return focused;
    }

    /** Backspace deletes the last character; other keys are not handled. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != KEY_BACKSPACE) {
            return false;
        }
        if (!value.isEmpty()) {
            m_94144_(value.substring(0, value.length() - 1));
        }
        return true;
    }

    /** Appends a printable character, as the game's chat rules allow. */
    public boolean m_5534_(char codePoint, int modifiers) {
        if (codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7') {
            return false;
        }
        m_94144_(value + codePoint);
        return true;
    }
}
