package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's AbstractContainerMenu: its slots and the stack the mouse carries. */
public class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    public ItemStack m_142621_() {
        return carried;
    }

    /** Host: what the mouse now carries. */
    public void setCarried(ItemStack stack) {
        carried = stack;
    }
}
