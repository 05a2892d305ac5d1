/*
 * Checks the toggle button. Hovering highlights it and shows a tooltip, left and right clicks open
 * and close the panel, and a middle click is taken without changing anything.
 */
package com.tortario.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import org.junit.jupiter.api.Test;

class PanelToggleJobTest {
    /**
     * The pin slot's frame is drawn only while the panel is open, so finding it tells the panel's
     * state.
     */
    private static final String GHOST_SLOT_FRAME = "fill 302,55 to 322,75";

    @Test
    void leftAndRightClickFlipThePanelAndMiddleClickIsSwallowed() throws Exception {
        ExampleClient client = new ExampleClient(true);
        String hovered = client.run("render 305 45");
        assertTrue(hovered.contains("fill 302,40 to 316,54 #FFFFFFFF"));
        assertTrue(hovered.contains("tooltip \"Show or hide the item finder\" at 305,45"));
        assertFalse(hovered.contains(GHOST_SLOT_FRAME));

        assertEquals("click taken by the mod\n", client.run("click 305 45 0"));
        assertTrue(client.run("render 0 0").contains(GHOST_SLOT_FRAME));
        // The mod takes the middle click, yet the panel stays open.
        assertEquals("click taken by the mod\n", client.run("click 305 45 2"));
        assertTrue(client.run("render 0 0").contains(GHOST_SLOT_FRAME));
        client.run("click 305 45 1");
        assertFalse(client.run("render 0 0").contains(GHOST_SLOT_FRAME));
    }
}
