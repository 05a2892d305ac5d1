package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Minecraft's CompoundTag: named strings, ints, UUIDs, compounds and lists, looked up
 * with the game's NBT type ids.
 */
public final class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** Host: stores a String, Integer, UUID, CompoundTag or ListTag under {@code key}. */
    public CompoundTag put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** Host: the value under {@code key}, or null. */
    public Object get(String key) {
        return values.get(key);
    }

    public boolean m_128425_(String key, int type) {
        return values.containsKey(key) && typeOf(values.get(key)) == type;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) {
        if (values.get(key) instanceof ListTag list && (list.size() == 0 || list.elementType() == elementType)) {
            return list;
        }
        return new ListTag();
    }

    public boolean m_128456_() {
        return values.isEmpty();
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer number ? number : 0;
    }

    /** A deep copy, as the game's copy() gives. */
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.put(key, copyOf(value)));
        return copy;
    }

    static Object copyOf(Object value) {
        return value instanceof CompoundTag compound ? compound.copy() : value instanceof ListTag list ? list.copy() : value;
    }

    /** The game's NBT type id of a value: 3 int, 8 string, 9 list, 10 compound, 11 int array (a UUID). */
    static int typeOf(Object value) {
        return value instanceof Integer ? 3 : value instanceof String ? 8 : value instanceof ListTag ? 9
                : value instanceof CompoundTag ? 10 : value instanceof UUID ? 11 : 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag compound && values.equals(compound.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
