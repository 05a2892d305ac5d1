/*
 * Checks that a middle click on a slot pins that slot's item, with the panel never opened, and
 * that a second middle click unpins it.
 */
package com.tortario.client;

import static com.tortario.client.Play.GREEN;
import static com.tortario.client.Play.ORANGE;
import static com.tortario.client.Play.tint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import org.junit.jupiter.api.Test;

class MiddleClickPinJobTest {
    @Test
    void middleClickPinsAndUnpinsTheSlotsItem() throws Exception {
        ExampleClient client = new ExampleClient(true);
        // Slot 6 is empty, so there is nothing to pin and the click passes on.
        assertEquals("click passed to the screen\n", client.run("click 242 56 2"));
        assertEquals("click taken by the mod\n", client.run("click 134 56 2"));
        String pinned = client.run("render 0 0");
        // Pinning the diamond in slot 0 also marks slot 3, the shulker box with diamonds inside.
        assertTrue(pinned.contains(tint(0, GREEN)) && pinned.contains(tint(3, ORANGE)));
        assertFalse(pinned.contains(tint(1, GREEN)), "a diamond sword is another item");

        assertEquals("click taken by the mod\n", client.run("click 134 56 2"));
        assertFalse(client.run("render 0 0").contains(tint(0, GREEN)));
    }
}
