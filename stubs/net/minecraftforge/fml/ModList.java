package net.minecraftforge.fml;

import java.util.Collection;
import java.util.Set;

/** Stand-in for Forge's ModList: the ids of the loaded mods; null from get() until the host has loaded them. */
public final class ModList {
    private static ModList loaded;

    private final Set<String> ids;

    private ModList(Set<String> ids) {
        this.ids = ids;
    }

    public static ModList get() {
        return loaded;
    }

    /** Host: the mods it loaded. */
    public static void load(Collection<String> ids) {
        loaded = new ModList(Set.copyOf(ids));
    }

    public boolean isLoaded(String id) {
        return ids.contains(id);
    }
}
