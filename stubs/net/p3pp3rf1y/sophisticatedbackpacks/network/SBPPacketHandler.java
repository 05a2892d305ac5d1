package net.p3pp3rf1y.sophisticatedbackpacks.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackStorage;

/**
 * Stand-in for Sophisticated Backpacks' packet handler together with the server behind it: the
 * server holds each backpack's contents and answers a contents request by filling the client's
 * {@link BackpackStorage} for that uuid.
 */
public final class SBPPacketHandler {
    public static final SBPPacketHandler INSTANCE = new SBPPacketHandler();

    /** Host: the server's backpacks, each contents compound ({@code inventory/Items}) by uuid. */
    public final Map<UUID, CompoundTag> serverBackpacks = new HashMap<>();
    /** Host: every message sent to the server, in order. */
    public final List<Object> sent = new ArrayList<>();

    public void sendToServer(Object message) {
        sent.add(message);
        if (message instanceof RequestBackpackInventoryContentsMessage request
                && serverBackpacks.containsKey(request.backpackUuid())) {
            CompoundTag held = serverBackpacks.get(request.backpackUuid());
            BackpackStorage.get().getOrCreateBackpackContents(request.backpackUuid())
                    .put("inventory", held.m_128469_("inventory").copy());
        }
    }
}
