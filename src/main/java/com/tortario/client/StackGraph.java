package com.tortario.client;

import com.tortario.adapter.AdapterRegistry;
import com.tortario.adapter.ContainerAdapter;
import com.tortario.search.ItemGraph;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/**
 * Connects {@link ItemGraph} to the game by letting {@link AdapterRegistry} decide what can be
 * looked inside.
 *
 * <p>It holds no state of its own; matching reads the current {@link SearchTarget}.
 */
public class StackGraph implements ItemGraph<ItemStack> {

    @Override
    public boolean isMatch(ItemStack item) {
        return ItemMatcher.matches(item);
    }

    @Override
    public int countOf(ItemStack item) {
        // Stack size, so a slot holding 64 matching items counts as 64.
        return item.m_41613_();
    }

    @Override
    public List<ItemStack> childrenOf(ItemStack item) {
        // A stack no adapter handles has no children, so the walk stops there.
        return AdapterRegistry.adapterFor(item)
                .map(adapter -> adapter.contentsOf(item))
                .orElse(List.of());
    }

    @Override
    public boolean isUnexplored(ItemStack item) {
        Optional<ContainerAdapter> adapter = AdapterRegistry.adapterFor(item);
        // Stacks without an adapter are never reported as unexplored.
        return adapter.isPresent() && adapter.get().isUnexplored(item);
    }
}
