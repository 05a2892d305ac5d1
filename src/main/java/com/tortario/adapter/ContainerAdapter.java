package com.tortario.adapter;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Tells the rest of the mod how to look inside an item, without it needing to know the item.
 *
 * <p>New kinds of container can be supported by implementing this interface and registering the
 * result with {@link AdapterRegistry}.
 */
public interface ContainerAdapter {

    /** @return true if this adapter knows how to read the given stack. */
    boolean handles(ItemStack stack);

    /**
     * @return the contents of the container, or an empty list if they aren't available right now.
     */
    List<ItemStack> contentsOf(ItemStack stack);

    /**
     * @return true if this adapter recognises the stack but its contents aren't known yet. Most
     *     adapters always know their contents and never override this.
     */
    default boolean isUnexplored(ItemStack stack) {
        // Adapters that always read their contents directly never have anything pending.
        return false;
    }
}
