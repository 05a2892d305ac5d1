package com.tortario.integration;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

/**
 * Entry point for Sophisticated Backpacks support.
 *
 * <p>Sophisticated Backpacks is an <em>optional</em> dependency. Everything that actually touches
 * its classes is isolated in {@link SbpContents}, which is called only after
 * {@link #isPresent()} confirms the mod is loaded, so this class loads with or without the mod
 * installed.
 */
public final class SbpBridge {
    /**
     * Must match the mod's registered id exactly, or isPresent() reports false with the mod
     * installed.
     */
    public static final String MOD_ID = "sophisticatedbackpacks";

    /** Sophisticated Backpacks sets this NBT tag on every backpack ItemStack. */
    private static final String CONTENTS_UUID_TAG = "contentsUuid";

    /**
     * Null means not yet checked. If ModList.get() is still null on the first call, false is
     * cached and never rechecked.
     */
    private static Boolean present;

    private SbpBridge() {}

    /** True when Sophisticated Backpacks is installed. Cached after the first check. */
    public static boolean isPresent() {
        if (present == null) {
            present = ModList.get() != null && ModList.get().isLoaded(MOD_ID);
        }
        return present;
    }

    /**
     * True when {@code stack} is a Sophisticated Backpack — checked by tag, so it identifies every
     * backpack without enumerating item registry IDs.
     */
    public static boolean isBackpack(ItemStack stack) {
        // The mod check comes first, so a stack carrying a contentsUuid tag without the mod
        // installed is not treated as a backpack.
        return isPresent() && uuidOf(stack).isPresent();
    }

    /** The contents UUID a backpack stores its contents under, or empty for a non-backpack stack. */
    public static Optional<UUID> uuidOf(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128403_(CONTENTS_UUID_TAG)) return Optional.empty();

        try {
            return Optional.of(tag.m_128342_(CONTENTS_UUID_TAG));
        } catch (RuntimeException malformed) {
            return Optional.empty(); // corrupt tag: treat as not a backpack
        }
    }

    /** True when contents are stored under {@code uuid}. */
    public static boolean hasContents(UUID uuid) {
        // This guard and those below keep SbpContents, and the mod classes it imports, from
        // loading when the mod is absent.
        return isPresent() && SbpContents.hasContents(uuid);
    }

    /** The backpack's contents, each stack carrying its real count. Empty if unmodded, unseen, or empty. */
    public static List<ItemStack> contentsOf(UUID uuid) {
        return isPresent() ? SbpContents.contentsOf(uuid) : List.of();
    }

    /** Ask the server to send {@code uuid}'s contents to the client. */
    public static void requestContents(UUID uuid) {
        if (isPresent()) {
            SbpContents.requestContents(uuid);
        }
    }
}
