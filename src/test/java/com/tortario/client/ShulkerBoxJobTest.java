/*
 * Puts shulker boxes full of diamonds into the inventory and checks that each box is tinted orange
 * and labelled with its summed count, shortened to fit the slot.
 */
package com.tortario.client;

import static com.tortario.client.Play.ORANGE;
import static com.tortario.client.Play.tint;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import org.junit.jupiter.api.Test;

class ShulkerBoxJobTest {
    private static final BlockItem BLUE_SHULKER_BOX =
            new BlockItem("minecraft:blue_shulker_box", "Blue Shulker Box", new ShulkerBoxBlock());

    @Test
    void boxesHoldingMatchesDirectlyOrNestedAreTintedWithTheShortenedSum() throws Exception {
        ExampleClient client = Play.searching(true, "diamond");
        client.inventory.set(6, boxOf(999));
        client.inventory.set(7, boxOf(100_000));
        // Reopening the screen makes the new boxes show at once.
        client.run("reopen");
        String frame = client.run("render 0 0");
        // Slot 3 holds 3 diamonds plus a nested box of 1500, 1503 in all, shown as 1k. Each label
        // ends 17 pixels right of the slot's x, and glyphs are 6 pixels wide. So 1k starts at 187
        // + 17 - 12 = 192.
        assertTrue(frame.contains(tint(3, ORANGE)) && frame.contains("text \"1k\" at 192,64"));
        assertTrue(frame.contains(tint(6, ORANGE)) && frame.contains("text \"999\" at 240,64"));
        // Slot 7's 100 000 is shortened to 99k+.
        assertTrue(frame.contains("text \"99k+\" at 252,64"));
        assertFalse(frame.contains(tint(5, ORANGE)), "an empty box holds nothing");
    }

    private static ItemStack boxOf(int diamonds) {
        ListTag items = new ListTag().add(new CompoundTag().put("id", "minecraft:diamond").put("Count", diamonds));
        return new ItemStack(BLUE_SHULKER_BOX, 1, new CompoundTag().put("BlockEntityTag", new CompoundTag().put("Items", items)));
    }
}
