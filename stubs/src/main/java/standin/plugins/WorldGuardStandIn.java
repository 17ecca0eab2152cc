// Stand-in plug-in "WorldGuard": one RegionManager per world.
package standin.plugins;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.protection.managers.RegionManager;

public class WorldGuardStandIn extends JavaPlugin {
    private final Map<String, RegionManager> managers = new ConcurrentHashMap<>();

    /** The server's WorldGuard plug-in when enabled, else null. */
    public static WorldGuardStandIn get(Server server) {
        Plugin p = server == null ? null : server.getPluginManager().getPlugin("WorldGuard");
        return p instanceof WorldGuardStandIn && p.isEnabled() ? (WorldGuardStandIn) p : null;
    }

    public RegionManager getRegionManager(World world) {
        // This stub always gives an empty manager, while WorldGuard loads stored regions and may
        // return null for a world.
        return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
    }
}
