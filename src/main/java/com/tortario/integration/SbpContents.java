package com.tortario.integration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackStorage;
import net.p3pp3rf1y.sophisticatedbackpacks.network.RequestBackpackInventoryContentsMessage;
import net.p3pp3rf1y.sophisticatedbackpacks.network.SBPPacketHandler;

/**
 * References Sophisticated Backpacks classes directly. It is used only by {@link SbpBridge}
 * after it has confirmed the mod is present.
 *
 * <p>Sophisticated Backpacks stores a backpack's contents NBT keyed by its contents UUID; on the
 * client that data is filled in only after the server has sent it in response to a request.
 */
final class SbpContents {
    private static final String INVENTORY_TAG = "inventory";
    private static final String ITEMS_TAG = "Items";
    /** Sophisticated Backpacks writes the true stack size here (vanilla caps a stack at 64). */
    private static final String REAL_COUNT_TAG = "realCount";

    /** Minimum gap between request packets for the same backpack, in real milliseconds. */
    private static final long REQUEST_COOLDOWN_MS = 1000L;

    /**
     * Last send time per backpack UUID, read and written only by requestContents.
     */
    private static final Map<UUID, Long> lastRequest = new HashMap<>();

    private SbpContents() {}

    /** True when contents are stored under {@code uuid}. */
    static boolean hasContents(UUID uuid) {
        // Until the server has answered a request, an unseen UUID gives an empty inventory, so
        // this stays false.
        return !BackpackStorage.get()
                .getOrCreateBackpackContents(uuid)
                .m_128469_(INVENTORY_TAG)
                .m_128456_();
    }

    /**
     * Everything in the backpack's {@code inventory} handler, parsed back into stacks. Each stack
     * carries its true count (a Sophisticated Backpack can exceed the vanilla 64 cap), via the
     * {@code realCount} tag they write alongside the stack.
     */
    static List<ItemStack> contentsOf(UUID uuid) {
        // The same lookup as hasContents. An unseen UUID yields no Items list, so the result is an
        // empty list.
        CompoundTag inventory = BackpackStorage.get()
                .getOrCreateBackpackContents(uuid)
                .m_128469_(INVENTORY_TAG);

        // 10 is the NBT type id of a compound tag
        ListTag items = inventory.m_128437_(ITEMS_TAG, 10);
        List<ItemStack> contents = new ArrayList<>(items.size());

        for (int i = 0; i < items.size(); i++) {
            CompoundTag entry = items.m_128728_(i);
            ItemStack stack = ItemStack.m_41712_(entry);
            // Only stacks that are not empty are added, so the result may be shorter than the slot
            // count.
            if (stack.m_41619_()) continue; // skip dangling slots instead of adding AIR

            // Without realCount the stack keeps the count parsed from the entry; with it, that
            // count is replaced.
            if (entry.m_128441_(REAL_COUNT_TAG)) {
                stack.m_41764_(entry.m_128451_(REAL_COUNT_TAG));
            }
            contents.add(stack);
        }
        return contents;
    }

    /**
     * Pull fresh contents from the server for {@code uuid}, throttled per backpack so a frequent
     * caller does not resend the request every time.
     */
    static void requestContents(UUID uuid) {
        long now = System.currentTimeMillis();
        Long previous = lastRequest.get(uuid);
        // Example: a send at 10,000 ms blocks calls at 10,600 (gap 600 < 1000); the next send
        // happens at 11,000 or later.
        if (previous != null && now - previous < REQUEST_COOLDOWN_MS) return;

        // The time is recorded when the request is sent, not when contents arrive, so a lost reply
        // is retried after the cooldown.
        lastRequest.put(uuid, now);
        SBPPacketHandler.INSTANCE.sendToServer(new RequestBackpackInventoryContentsMessage(uuid));
    }
}
