/*
 * Checks how stored contents are read off item stacks. The shulker box adapter decides which
 * stacks it handles and lists the stacks saved under BlockEntityTag/Items. SbpBridge takes a
 * backpack's UUID from the contentsUuid tag. Each case builds its tag by hand, so every expected
 * result follows from the entries put in.
 */
package com.tortario.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import com.tortario.integration.SbpBridge;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import org.junit.jupiter.api.Test;

class ContainerNbtTest {
    private static final Item EMERALD = new Item("minecraft:emerald", "Emerald");
    private static final BlockItem GREEN_SHULKER_BOX = new BlockItem("minecraft:green_shulker_box", "Green Shulker Box", new ShulkerBoxBlock());

    private final ShulkerBoxAdapter shulkers = new ShulkerBoxAdapter();

    @Test
    void shulkerBoxWithoutStoredItemsIsEmptyAndUnknownEntriesAreDropped() {
        assertTrue(shulkers.handles(new ItemStack(GREEN_SHULKER_BOX, 1, null)));
        // The chest has a plain Block and an id without shulker in it, so the adapter must refuse
        // it.
        assertFalse(shulkers.handles(new ItemStack(new BlockItem("minecraft:chest", "Chest", new Block()), 1, null)));
        // Neither a stack with no tag nor a tag without BlockEntityTag may fail; both give an
        // empty list.
        assertTrue(shulkers.contentsOf(new ItemStack(GREEN_SHULKER_BOX, 1, null)).isEmpty());
        assertTrue(shulkers.contentsOf(new ItemStack(GREEN_SHULKER_BOX, 1, new CompoundTag().put("display", new CompoundTag()))).isEmpty());

        // The first entry's id resolves to no item and must be skipped, while the emerald entry
        // after it is still read.
        ListTag items = new ListTag()
                .add(new CompoundTag().put("id", "minecraft:no_such_item").put("Count", 1))
                .add(new CompoundTag().put("id", "minecraft:emerald").put("Count", 9));
        CompoundTag tag = new CompoundTag().put("BlockEntityTag", new CompoundTag().put("Items", items));
        List<ItemStack> contents = shulkers.contentsOf(new ItemStack(GREEN_SHULKER_BOX, 1, tag));
        // Two entries go in and one stack comes out: the emerald entry with its Count of 9.
        assertEquals(1, contents.size());
        assertEquals(EMERALD, contents.get(0).m_41720_());
        assertEquals(9, contents.get(0).m_41613_());
    }

    @Test
    void backpackUuidIsReadOnlyFromAUuidTag() {
        UUID uuid = UUID.randomUUID();
        assertEquals(Optional.empty(), SbpBridge.uuidOf(new ItemStack(EMERALD, 1, null)));
        // The same UUID written as a string gives nothing, so the value has to be stored as a
        // UUID.
        assertEquals(Optional.empty(), SbpBridge.uuidOf(new ItemStack(EMERALD, 1, new CompoundTag().put("contentsUuid", uuid.toString()))));
        assertEquals(Optional.of(uuid), SbpBridge.uuidOf(new ItemStack(EMERALD, 1, new CompoundTag().put("contentsUuid", uuid))));
    }
}
