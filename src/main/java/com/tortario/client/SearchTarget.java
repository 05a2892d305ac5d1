package com.tortario.client;

import net.minecraft.world.item.ItemStack;

/**
 * The one shared thing every gesture resolves against.
 *
 * <p>The ghost slot writes to this and the substring box writes to this; highlighting and
 * matching both read this and do not care which gesture put the value in.
 *
 * <p>Values are held outside any menu or screen on purpose, so they carry over from one screen to
 * the next.
 */
public final class SearchTarget {

    private static ItemStack pinned = ItemStack.f_41583_;
    private static String query = "";

    private SearchTarget() {
    }

    /**
     * An empty stack is a legitimate value here (nothing pinned), never an error, and callers are
     * required to check for it rather than assume it.
     */
    public static ItemStack pinned() {
        return pinned;
    }

    public static String query() {
        return query;
    }

    public static void pin(ItemStack stack) {
        // An empty input becomes the shared empty stack. Anything else is kept as a one-item copy.
        pinned = stack.m_41619_() ? ItemStack.f_41583_ : copyOfOne(stack);
    }

    /** A null query is stored as an empty one. */
    public static void setQuery(String text) {
        // Whitespace-only queries are stored as given but count as inactive.
        query = text == null ? "" : text;
    }

    public static boolean isPinned(ItemStack stack) {
        // Type-only comparison, matching ItemMatcher, so pinning and highlighting agree.
        return !pinned.m_41619_() && !stack.m_41619_() && pinned.m_41720_() == stack.m_41720_();
    }

    public static void clearPin() {
        pinned = ItemStack.f_41583_;
    }

    public static void clearAll() {
        pinned = ItemStack.f_41583_;
        query = "";
    }

    public static boolean isActive() {
        // Whitespace counts as blank, the same rule ItemMatcher uses, so an active target can
        // still match something.
        return !pinned.m_41619_() || !query.isBlank();
    }

    /**
     * Stores a one-item copy of the stack rather than a reference to it, so later changes to the
     * original stack don't affect the pin.
     */
    private static ItemStack copyOfOne(ItemStack stack) {
        ItemStack copy = stack.m_41777_();
        // The count is forced to 1, so the pin's display never shows the original stack size.
        copy.m_41764_(1);
        return copy;
    }
}
