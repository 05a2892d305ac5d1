/*
 * Follows a backpack whose contents exist only on the server. The first frame asks the server for
 * them, and a rescan after the reply tints the slot with the server's count.
 */
package com.tortario.client;

import static com.tortario.client.Play.ORANGE;
import static com.tortario.client.Play.tint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import net.p3pp3rf1y.sophisticatedbackpacks.network.SBPPacketHandler;
import org.junit.jupiter.api.Test;

class BackpackJobTest {
    @Test
    void unseenBackpackIsRequestedOnceAndShowsTheServersCountAfterTheRescan() throws Exception {
        ExampleClient client = Play.searching(true, "dia");
        String first = client.run("render 0 0");
        assertTrue(first.contains("packet to server: RequestBackpackInventoryContentsMessage"));
        // Until the reply is taken in, the backpack counts as empty, so slot 4 gets no orange
        // tint.
        assertFalse(first.contains(tint(4, ORANGE)), "reads as empty until the reply");

        client.run("wait 300");
        String second = client.run("render 0 0");
        // 70 is the server entry's realCount rather than its Count of 64.
        assertTrue(second.contains(tint(4, ORANGE)) && second.contains("text \"70\" at 210,64"));
        // The first request was answered, so no second one is sent.
        assertEquals(1, SBPPacketHandler.INSTANCE.sent.size());
    }
}
