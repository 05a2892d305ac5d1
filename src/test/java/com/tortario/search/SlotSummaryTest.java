/*
 * Checks that hits are grouped by the first index of their path, which is the inventory slot.
 */
package com.tortario.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SlotSummaryTest {
    @Test
    void hitsAreSummedPerRootSlotAndOneDirectHitMakesTheSlotDirect() {
        SlotSummary summary = SlotSummary.of(List.of(
                new Hit(new int[] {3, 1}, 2), new Hit(new int[] {3}, 5), new Hit(new int[] {4, 0, 1}, 7), new Hit(new int[] {4, 2}, 1)));
        // Slot 3 sums to 2 + 5 = 7, and {3}, a path of length one, makes it direct.
        assertEquals(7, summary.count(3));
        assertTrue(summary.isDirect(3));
        // Slot 4 sums to 7 + 1 = 8, and all its hits are nested.
        assertEquals(8, summary.count(4));
        assertFalse(summary.isDirect(4));
        assertTrue(summary.hasAnything(4));
        assertFalse(summary.hasAnything(0));
    }
}
