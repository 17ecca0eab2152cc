// Stand-in of WorldGuard's API: the regions that contain a location.
package com.sk89q.worldguard.protection;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class ApplicableRegionSet implements Iterable<ProtectedRegion> {
    private final Set<ProtectedRegion> regions;

    public ApplicableRegionSet(Collection<ProtectedRegion> regions) {
        this.regions = new LinkedHashSet<>(regions);
    }

    public Set<ProtectedRegion> getRegions() {
        return regions;
    }

    public int size() {
        return regions.size();
    }

    @Override
    public Iterator<ProtectedRegion> iterator() {
        return regions.iterator();
    }
}
