package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's GuiGraphics: draws nothing, and keeps one line a call of what was drawn where. */
public final class GuiGraphics {
    /** Host: what was drawn, in order. */
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void m_280203_(ItemStack stack, int x, int y) {
        drawn.add("item " + stack + " at " + x + "," + y);
    }

    /** As in the game, a count is drawn only when it is not 1. */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() != 1) {
            drawn.add("count " + stack.m_41613_() + " at " + x + "," + y);
        }
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        drawn.add("tooltip \"" + text.getString() + "\" at " + x + "," + y);
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
    }

    public PoseStack m_280168_() {
        return pose;
    }
}
