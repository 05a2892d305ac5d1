package com.tortario.search;

import java.util.List;

/**
 * The behaviour {@link InventoryScanner} needs to walk an inventory, abstracted from the modloader
 * so the search logic works on plain data.
 *
 * @param <T> the item representation (e.g. Minecraft's {@code ItemStack})
 */
public interface ItemGraph<T> {
    /** True if {@code item} is one the player is searching for. */
    boolean isMatch(T item);

    /** How many items {@code item} counts for in a hit. */
    int countOf(T item);

    /** The items nested inside {@code item}, or an empty list if it is not a container. */
    List<T> childrenOf(T item);

    /**
     * True if {@code item} is a container whose contents are <em>not loaded</em>, so {@link #childrenOf}
     * returns an empty list only because nothing has been seen yet — not because it truly is empty.
     */
    boolean isUnexplored(T item);
}
