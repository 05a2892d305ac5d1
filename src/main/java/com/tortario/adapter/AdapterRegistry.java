package com.tortario.adapter;

import com.tortario.integration.SbpBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/**
 * All the {@link ContainerAdapter}s the mod currently understands, in the order they're consulted.
 *
 * <p>The list is built once, on first use. The backpack adapter is only included when
 * {@link SbpBridge} reports that SBP is present.
 */
public final class AdapterRegistry {

    /**
     * Null until the first lookup builds it; immutable from then on.
     */
    private static List<ContainerAdapter> adapters;

    private AdapterRegistry() {
    }

    /** @return the adapter that handles the given stack, if any. */
    public static Optional<ContainerAdapter> adapterFor(ItemStack stack) {
        // An empty stack never reaches an adapter.
        if (stack.m_41619_()) {
            return Optional.empty();
        }
        // Order matters: the first adapter that handles the stack wins, so the shulker adapter is
        // tried first.
        for (ContainerAdapter adapter : adapters()) {
            if (adapter.handles(stack)) {
                return Optional.of(adapter);
            }
        }
        return Optional.empty();
    }

    private static List<ContainerAdapter> adapters() {
        // Built lazily, so SbpBridge is first asked about SBP on the first lookup.
        if (adapters == null) {
            List<ContainerAdapter> built = new ArrayList<>();
            built.add(new ShulkerBoxAdapter());
            if (SbpBridge.isPresent()) {
                built.add(new BackpackAdapter());
            }
            // Immutable, so callers can't add or remove adapters.
            adapters = List.copyOf(built);
        }
        return adapters;
    }
}
