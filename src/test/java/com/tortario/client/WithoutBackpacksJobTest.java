/*
 * Runs the client without the backpack mod. The backpack in slot 4 stays untinted even after a
 * rescan, and no request is ever sent.
 */
package com.tortario.client;

import static com.tortario.client.Play.ORANGE;
import static com.tortario.client.Play.tint;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import net.p3pp3rf1y.sophisticatedbackpacks.network.SBPPacketHandler;
import org.junit.jupiter.api.Test;

class WithoutBackpacksJobTest {
    @Test
    void withoutTheModABackpackIsAnOrdinaryItem() throws Exception {
        ExampleClient client = Play.searching(false, "dia");
        client.run("render 0 0");
        client.run("wait 300");
        assertFalse(client.run("render 0 0").contains(tint(4, ORANGE)));
        assertTrue(SBPPacketHandler.INSTANCE.sent.isEmpty());
    }
}
