// Stand-in of WorldGuard's API: the regions of one world.
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Location;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public synchronized void addRegion(ProtectedRegion region) {
        regions.put(region.getId().toLowerCase(Locale.ROOT), region);
    }

    /** By id, ignoring case; null if none. */
    public synchronized ProtectedRegion getRegion(String id) {
        return regions.get(id.toLowerCase(Locale.ROOT));
    }

    public synchronized ApplicableRegionSet getApplicableRegions(Location location) {
        List<ProtectedRegion> found = new ArrayList<>();
        // Only regions holding the block are collected, in insertion order; WorldGuard also adds
        // their parents and sorts by priority.
        for (ProtectedRegion r : regions.values()) {
            if (r.contains(location.getBlockX(), location.getBlockY(), location.getBlockZ())) {
                found.add(r);
            }
        }
        return new ApplicableRegionSet(found);
    }
}
