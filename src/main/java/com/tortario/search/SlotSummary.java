package com.tortario.search;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Summarises a scan's hits by the player-inventory slot they hang off, so one marker can be drawn
 * per slot instead of one per hit. Multiple matching items in a slot collapse to a single summed count,
 * and a hit nested inside a container marks that container's slot.
 */
public final class SlotSummary {
    /**
     * Shared, with an immutable map; returned for any empty hit list.
     */
    private static final SlotSummary EMPTY = new SlotSummary(Map.of());

    private final Map<Integer, Entry> bySlot;

    private SlotSummary(Map<Integer, Entry> bySlot) {
        this.bySlot = bySlot;
    }

    /** Aggregates {@code hits} per player-inventory slot. */
    public static SlotSummary of(List<Hit> hits) {
        if (hits.isEmpty()) return EMPTY;
        Map<Integer, Entry> bySlot = new HashMap<>();
        for (Hit hit : hits) {
            // Example: hits [3] with count 5 and [3, 1] with count 2 give slot 3 a count of 7,
            // direct.
            Entry entry = bySlot.computeIfAbsent(hit.rootSlot(), slot -> new Entry());
            entry.count += hit.count();
            // OR keeps a slot direct once any direct hit lands in it, whatever order the hits come
            // in.
            entry.direct |= hit.isDirect();
        }
        return new SlotSummary(bySlot);
    }

    /** A summary that marks nothing. */
    public static SlotSummary empty() {
        return EMPTY;
    }

    public boolean isEmpty() {
        return bySlot.isEmpty();
    }

    public boolean hasAnything(int slot) {
        // True for nested-only slots as well; use isDirect to tell the two cases apart.
        return bySlot.containsKey(slot);
    }

    /** True if any hit in {@code slot} is a direct match (not nested in a container). */
    public boolean isDirect(int slot) {
        Entry entry = bySlot.get(slot);
        return entry != null && entry.direct;
    }

    /** The summed match count in {@code slot}, or 0 if nothing there matches. */
    public int count(int slot) {
        Entry entry = bySlot.get(slot);
        return entry == null ? 0 : entry.count;
    }

    private static final class Entry {
        private int count;
        private boolean direct;
    }
}
