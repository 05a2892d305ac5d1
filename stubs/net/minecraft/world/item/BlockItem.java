package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** Stand-in for Minecraft's BlockItem: an item that places a block. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(String id, String name, Block block) {
        super(id, name);
        this.block = block;
    }

    public Block m_40614_() {
        return block;
    }
}
