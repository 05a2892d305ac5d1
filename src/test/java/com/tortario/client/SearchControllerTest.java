/*
 * Checks when inventory changes the mod was not told about become visible: after a wait, or at
 * once on a reopened screen.
 */
package com.tortario.client;

import static com.tortario.client.Play.GREEN;
import static com.tortario.client.Play.tint;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class SearchControllerTest {
    @Test
    void unreportedChangesShowAfter250MsOrOnANewScreenNotBefore() throws Exception {
        ExampleClient client = Play.searching(true, "dia");
        client.run("render 0 0");
        client.inventory.set(9, new ItemStack(ExampleClient.DIAMOND, 2, null));
        // Slot 9, the first of the second row, now holds diamonds, but the next frame still uses
        // the old scan.
        assertFalse(client.run("render 0 0").contains(tint(9, GREEN)), "nothing changed: no rescan");
        client.run("wait 300");
        assertTrue(client.run("render 0 0").contains(tint(9, GREEN)));

        client.inventory.set(10, new ItemStack(ExampleClient.DIAMOND, 2, null));
        client.run("reopen");
        assertTrue(client.run("render 0 0").contains(tint(10, GREEN)));
    }
}
