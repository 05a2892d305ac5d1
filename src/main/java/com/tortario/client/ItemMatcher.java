package com.tortario.client;

import com.tortario.search.TextNormalizer;

import net.minecraft.world.item.ItemStack;

/**
 * Decides whether a candidate stack counts as the thing the user is looking for: either the same
 * item as the pinned stack, or a display name containing the query.
 *
 * <p>With no pinned item and a blank query nothing matches, never everything, so an idle
 * highlight pass highlights nothing instead of the whole inventory.
 */
public final class ItemMatcher {

    private ItemMatcher() {
    }

    public static boolean matches(ItemStack candidate) {
        if (candidate.m_41619_()) {
            return false;
        }

        // A pin takes precedence, and the query is ignored while anything is pinned.
        ItemStack pinned = SearchTarget.pinned();
        if (!pinned.m_41619_()) {
            // Compares item type only, so stacks that differ in count or tag data still match.
            return candidate.m_41720_() == pinned.m_41720_();
        }

        String query = SearchTarget.query();
        if (query.isBlank()) {
            return false;
        }
        // Substring test on the display name, normalised by TextNormalizer.
        return TextNormalizer.contains(candidate.m_41786_().getString(), query);
    }
}
