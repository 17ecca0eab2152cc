// Stand-in of WorldGuard's API: a named region.
package com.sk89q.worldguard.protection.regions;

import java.util.Locale;

public abstract class ProtectedRegion {
    private final String id;

    /** As in WorldGuard, the id is kept in lower case. */
    protected ProtectedRegion(String id) {
        this.id = id.toLowerCase(Locale.ROOT);
    }

    public String getId() {
        return id;
    }

    public abstract boolean contains(int x, int y, int z);
}
