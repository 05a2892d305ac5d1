/*
 * Pins a carried stack in the finder's pin slot and checks that the pin outranks the typed query.
 * It then checks that a left click unpins and a right click clears.
 */
package com.tortario.client;

import static com.tortario.client.Play.GREEN;
import static com.tortario.client.Play.tint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import org.junit.jupiter.api.Test;

class GhostSlotPinJobTest {
    @Test
    void carriedStackIsPinnedOverTheQueryAndClicksUnpinAndClear() throws Exception {
        ExampleClient client = Play.searching(true, "dia");
        // 170,56 falls on slot 2, so its 16 sticks are picked up.
        assertEquals("carrying 16 minecraft:stick\n", client.run("click 170 56 0"));
        assertEquals("click taken by the mod\n", client.run("click 310 60 0"));
        // Clicking slot 2 again puts the sticks back, so the hand is empty while the pin stays.
        client.run("click 170 56 0");
        String pinned = client.run("render 310 60");
        assertTrue(pinned.contains("item 1 minecraft:stick at 304,57"));
        // The sticks in slot 2 are tinted, but the diamonds in slot 0 are not, although they match
        // "dia".
        assertTrue(pinned.contains(tint(2, GREEN)) && !pinned.contains(tint(0, GREEN)));
        assertTrue(pinned.contains("tooltip \"Click with an item to pin it; right-click to clear\""));

        client.run("click 310 60 0");
        assertTrue(client.run("render 0 0").contains(tint(0, GREEN)), "unpinned, the query applies again");

        // The right click clears the query too: the search box at 307,81 now shows empty text.
        client.run("click 310 60 1");
        String cleared = client.run("render 0 0");
        assertFalse(cleared.contains("#8044FF44"));
        assertTrue(cleared.contains("text \"\" at 307,81"));
    }
}
