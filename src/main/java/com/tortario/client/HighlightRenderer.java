package com.tortario.client;

import com.tortario.search.SlotSummary;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

/**
 * Draws a tinted overlay over every slot that matches the current {@link SearchTarget}, and over
 * every slot hiding a match somewhere inside it, together with a count of the hidden matches.
 *
 * <p>This class is deliberately pure rendering: it performs no recursion of its own. Finding what
 * is nested where is {@link SearchController}'s job.
 */
public final class HighlightRenderer {

    private static final int DIRECT_COLOR = 0x8044FF44;
    private static final int NESTED_COLOR = 0x80FFAA22;
    private static final int COUNT_COLOR = 0xFFFFFFFF;

    // High enough to draw above the slots' item icons.
    private static final float OVERLAY_Z = 300f;

    private HighlightRenderer() {
    }

    public static void render(AbstractContainerScreen<?> screen, GuiGraphics graphics) {
        // Indexes in the summary follow the menu's slot list order, because SearchController
        // builds its roots from that same list.
        SlotSummary summary = SearchController.summaryFor(screen);
        if (summary.isEmpty()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        List<Slot> slots = screen.m_6262_().f_38839_;
        int left = screen.getGuiLeft();
        int top = screen.getGuiTop();

        PoseStack pose = graphics.m_280168_();
        // Pushed and popped around the loop so the Z shift doesn't leak into later drawing.
        pose.m_85836_();
        pose.m_252880_(0.0f, 0.0f, OVERLAY_Z);
        RenderSystem.enableBlend();
        // Depth test is turned back on after the loop.
        RenderSystem.disableDepthTest();
        for (int index = 0; index < slots.size(); index++) {
            if (!summary.hasAnything(index)) {
                continue;
            }
            Slot slot = slots.get(index);
            // Slots failing m_6659_ are skipped even when the summary has something for them.
            if (!slot.m_6659_()) {
                continue;
            }

            int x = left + slot.f_40220_;
            int y = top + slot.f_40221_;
            boolean direct = summary.isDirect(index);

            // Covers the 16x16 icon area inside the slot. Green means a direct match, orange means
            // matches nested inside.
            graphics.m_280509_(x, y, x + 16, y + 16, direct ? DIRECT_COLOR : NESTED_COLOR);

            if (!direct) {
                // A directly matching stack already shows its own count in the corner. This only
                // adds the count for what is hiding inside, which the stack itself doesn't show.
                String count = shorten(summary.count(index));
                // Right-aligned so the text ends at x+17. It sits in the lower half of the slot,
                // like a stack count.
                int textX = x + 17 - minecraft.f_91062_.m_92895_(count);
                graphics.m_280056_(minecraft.f_91062_, count, textX, y + 9, COUNT_COLOR, true);
            }
        }
        RenderSystem.enableDepthTest();
        pose.m_85849_();
    }

    private static String shorten(int count) {
        // Examples: 999 shows as "999", 1_500 as "1k", 99_999 as "99k", and anything from 100_000
        // up as "99k+".
        if (count < 1_000) {
            return Integer.toString(count);
        }
        if (count < 100_000) {
            return (count / 1_000) + "k";
        }
        return "99k+";
    }
}
