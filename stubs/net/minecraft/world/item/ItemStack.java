package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's ItemStack: an item, a count and an optional tag. Equality is object
 * identity, as in the game.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Item.AIR, 0, null);

    private final Item item;
    private int count;
    private final CompoundTag tag;

    public ItemStack(Item item, int count, CompoundTag tag) {
        this.item = item;
        this.count = count;
        this.tag = tag;
    }

    /** Reads a saved entry: {@code id}, {@code Count} and an optional {@code tag}; an unknown id gives the empty stack. */
    public static ItemStack m_41712_(CompoundTag entry) {
        Item item = Item.BY_ID.get(entry.get("id"));
        if (item == null) {
            return f_41583_;
        }
        return new ItemStack(item, entry.m_128451_("Count"), entry.m_128425_("tag", 10) ? entry.m_128469_("tag") : null);
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) {
            return a.m_41619_() && b.m_41619_();
        }
        return a.item == b.item && a.count == b.count && Objects.equals(a.tag, b.tag);
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == Item.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Item.AIR : item;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count, tag == null ? null : tag.copy());
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public Component m_41786_() {
        return Component.literal(item.name);
    }

    @Override
    public String toString() {
        return count + " " + item.id + (tag == null ? "" : " " + tag);
    }
}
