package com.tortario.search;

/**
 * One match found by {@link InventoryScanner}.
 *
 * @param path  the slot indexes from a player slot down to the slot that holds the matching
 *              stack, e.g. {@code [18]} for a direct hit or {@code [2, 6]} for an item found one
 *              container deep. The first element is always a player inventory slot index; a single
 *              element means the item is directly in a player slot.
 * @param count how many items matched
 */
public record Hit(int[] path, int count) {
    /** The player-inventory slot this hit hangs off of. */
    public int rootSlot() {
        // Assumes a non-empty path; the scanner never builds a shorter one. For [2, 6] this is 2.
        return path[0];
    }

    /** True when the item is directly in a player slot rather than nested inside a container. */
    public boolean isDirect() {
        // [18] is direct; [2, 6] is not, because it sits one container deep under slot 2.
        return path.length == 1;
    }
}
