/*
 * Checks that a backpack the server never answers for is asked about again only after a second,
 * while an answered backpack is not asked about again.
 */
package com.tortario.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import example.ExampleClient;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class BackpackThrottleTest {
    @Test
    void anUnansweredRequestIsRepeatedOnlyAfterASecond() throws Exception {
        ExampleClient client = Play.searching(true, "dia");
        UUID lost = UUID.randomUUID();
        // The server holds no backpack under this UUID, so its request goes unanswered.
        client.inventory.set(6, new ItemStack(ExampleClient.BACKPACK, 1, new CompoundTag().put("contentsUuid", lost)));
        // Counts occurrences of the marker: the first frame asks about both backpacks, slot 4 and
        // slot 6.
        assertEquals(2, client.run("render 0 0").split("packet to server").length - 1);

        client.run("wait 300");
        // After 300 ms the unanswered request is still inside its second, so nothing is sent.
        assertFalse(client.run("render 0 0").contains("packet to server"));
        client.run("wait 1000");
        String later = client.run("render 0 0");
        assertTrue(later.contains("packet to server: RequestBackpackInventoryContentsMessage[backpackUuid=" + lost + "]"));
        assertEquals(1, later.split("packet to server").length - 1, "the answered backpack is not asked again");
    }
}
