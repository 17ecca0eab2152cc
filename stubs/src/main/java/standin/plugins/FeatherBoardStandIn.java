// Stand-in plug-in "FeatherBoard": holds the offline placeholder handlers by name.
package standin.plugins;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler;

public class FeatherBoardStandIn extends JavaPlugin {
    private final Map<String, PlaceholderRequestEventHandler> handlers = new ConcurrentHashMap<>();

    /** The server's FeatherBoard plug-in when enabled, else null. */
    public static FeatherBoardStandIn get(Server server) {
        Plugin p = server == null ? null : server.getPluginManager().getPlugin("FeatherBoard");
        return p instanceof FeatherBoardStandIn && p.isEnabled() ? (FeatherBoardStandIn) p : null;
    }

    public void register(String placeholder, PlaceholderRequestEventHandler handler) {
        handlers.put(placeholder, handler);
    }

    /** The handler of that placeholder, or null. */
    public PlaceholderRequestEventHandler getHandler(String placeholder) {
        return handlers.get(placeholder);
    }
}
