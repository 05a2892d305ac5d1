package net.minecraftforge.api.distmarker;

/** Stand-in for Forge's Dist: the side a class is for. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
