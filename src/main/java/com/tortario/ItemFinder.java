package com.tortario;

import net.minecraftforge.fml.common.Mod;

/**
 * Entry point for ItemFinder. The heavy lifting happens in {@link com.tortario.client} and
 * {@link com.tortario.search}; this class only announces the mod to FML.
 */
@Mod(ItemFinder.MOD_ID)
public class ItemFinder {

    /**
     * Also the modid of the ScreenEvents subscriber, so the two always agree.
     */
    public static final String MOD_ID = "itemfinder";
}
