package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Slot: one place of an inventory, at a position in the panel. */
public class Slot {
    public final int f_40220_;
    public final int f_40221_;
    private final List<ItemStack> container;
    private final int index;

    public Slot(List<ItemStack> container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() {
        return container.get(index);
    }

    /** Host: puts a stack in this place. */
    public void set(ItemStack stack) {
        container.set(index, stack);
    }

    /** Every slot of a plain container is active, as the game's default is. */
    public boolean m_6659_() {
        return true;
    }
}
