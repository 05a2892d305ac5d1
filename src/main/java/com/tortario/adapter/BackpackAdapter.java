package com.tortario.adapter;

import com.tortario.integration.SbpBridge;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.item.ItemStack;

/**
 * Looks inside Sophisticated Backpacks through {@link SbpBridge}.
 *
 * <p>A backpack is identified by its UUID. If its contents aren't known yet they are requested and
 * the backpack reads as empty until they arrive.
 */
public class BackpackAdapter implements ContainerAdapter {

    @Override
    public boolean handles(ItemStack stack) {
        return SbpBridge.isBackpack(stack);
    }

    @Override
    public List<ItemStack> contentsOf(ItemStack stack) {
        Optional<UUID> uuid = SbpBridge.uuidOf(stack);
        // A backpack with no UUID can't be looked up and reads as empty.
        if (uuid.isEmpty()) {
            return List.of();
        }
        if (!SbpBridge.hasContents(uuid.get())) {
            // Requested on every read until the contents arrive. Callers see an empty list
            // meanwhile.
            SbpBridge.requestContents(uuid.get());
            return List.of();
        }
        return SbpBridge.contentsOf(uuid.get());
    }

    @Override
    public boolean isUnexplored(ItemStack stack) {
        // True only for a backpack that has a UUID and whose contents aren't known yet. The scan
        // does not descend into such a backpack, so contentsOf is called here to request them.
        return SbpBridge.uuidOf(stack)
                .filter(uuid -> !SbpBridge.hasContents(uuid))
                .map(uuid -> contentsOf(stack))
                .isPresent();
    }
}
