package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for Sophisticated Backpacks' client-side BackpackStorage: each backpack's contents compound by uuid. */
public final class BackpackStorage {
    private static final BackpackStorage CLIENT = new BackpackStorage();

    private final Map<UUID, CompoundTag> contents = new HashMap<>();

    public static BackpackStorage get() {
        return CLIENT;
    }

    /** The contents seen for {@code uuid}, created empty when it has not been seen. */
    public CompoundTag getOrCreateBackpackContents(UUID uuid) {
        return contents.computeIfAbsent(uuid, unseen -> new CompoundTag());
    }
}
