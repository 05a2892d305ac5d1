package net.minecraft.world.level.block;

/** Stand-in for Minecraft's ShulkerBoxBlock: the block of every shulker box colour. */
public class ShulkerBoxBlock extends Block {
}
