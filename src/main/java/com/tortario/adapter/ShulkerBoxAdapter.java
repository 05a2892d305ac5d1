package com.tortario.adapter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;

/**
 * Reads the {@code BlockEntityTag/Items} list stored in a shulker box item.
 *
 * <p>Handles nesting for free: a shulker inside a shulker is just another stack in the list, which
 * the scan walks into in turn.
 */
public class ShulkerBoxAdapter implements ContainerAdapter {

    private static final String BLOCK_ENTITY_TAG = "BlockEntityTag";
    private static final String ITEMS_TAG = "Items";

    @Override
    public boolean handles(ItemStack stack) {
        // Matches any block item whose block is a ShulkerBoxBlock, whatever its colour.
        return stack.m_41720_() instanceof BlockItem block && block.m_40614_() instanceof ShulkerBoxBlock;
    }

    @Override
    public List<ItemStack> contentsOf(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // 10 is the NBT type id of a compound tag.
        if (tag == null || !tag.m_128425_(BLOCK_ENTITY_TAG, 10)) {
            // No block-entity compound means a box that has never held anything. It reads as
            // empty.
            return List.of();
        }

        // The Items list is read with element type 10 too, so each entry is a compound describing
        // one stack.
        ListTag items = tag.m_128469_(BLOCK_ENTITY_TAG).m_128437_(ITEMS_TAG, 10);
        List<ItemStack> contents = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            ItemStack content = ItemStack.m_41712_(items.m_128728_(i));
            // Empty entries are dropped. Results keep the stored list's order, not slot positions.
            if (!content.m_41619_()) {
                contents.add(content);
            }
        }
        return contents;
    }
}
