// Stand-in of WorldGuard's API: static access to the regions of a world.
package com.sk89q.worldguard.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.World;

import com.sk89q.worldguard.protection.managers.RegionManager;

import standin.plugins.WorldGuardStandIn;

public final class WGBukkit {
    private WGBukkit() {
    }

    /** The world's regions, or null when the WorldGuard plug-in is not enabled. */
    public static RegionManager getRegionManager(World world) {
        WorldGuardStandIn wg = WorldGuardStandIn.get(Bukkit.getServer());
        return wg == null ? null : wg.getRegionManager(world);
    }
}
