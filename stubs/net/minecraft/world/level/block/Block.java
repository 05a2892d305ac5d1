package net.minecraft.world.level.block;

/** Stand-in for Minecraft's Block: only its type matters here. */
public class Block {
}
