package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Item: an id such as {@code minecraft:diamond} and an English name, registered by id. */
public class Item {
    static final Map<String, Item> BY_ID = new HashMap<>();
    static final Item AIR = new Item("minecraft:air", "Air");

    final String id;
    final String name;

    public Item(String id, String name) {
        this.id = id;
        this.name = name;
        BY_ID.put(id, this);
    }
}
