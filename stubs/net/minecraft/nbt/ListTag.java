/*
 * Keeps values of any type, where the game's ListTag refuses an element whose type differs from
 * its list's.
 */
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ListTag: an ordered list of tags of one type. */
public final class ListTag {
    private final List<Object> elements = new ArrayList<>();

    /** Host: appends a value, as {@link CompoundTag#put} takes them. */
    public ListTag add(Object element) {
        elements.add(element);
        return this;
    }

    public int size() {
        return elements.size();
    }

    public CompoundTag m_128728_(int index) {
        return index < elements.size() && elements.get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    int elementType() {
        return CompoundTag.typeOf(elements.get(0));
    }

    ListTag copy() {
        ListTag copy = new ListTag();
        elements.forEach(element -> copy.add(CompoundTag.copyOf(element)));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListTag list && elements.equals(list.elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
