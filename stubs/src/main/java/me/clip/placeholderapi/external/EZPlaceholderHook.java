// Stand-in of PlaceholderAPI's API: a plug-in's placeholders %<identifier>_<name>%.
package me.clip.placeholderapi.external;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import standin.plugins.PlaceholderApiStandIn;

public abstract class EZPlaceholderHook {
    private final String identifier;

    public EZPlaceholderHook(Plugin plugin, String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** Registers with the enabled PlaceholderAPI plug-in; false when it is not enabled or the identifier is taken. */
    public boolean hook() {
        PlaceholderApiStandIn papi = PlaceholderApiStandIn.get(Bukkit.getServer());
        return papi != null && papi.register(this);
    }

    /** The value of placeholder %identifier_params%, or null to leave it as typed. */
    public abstract String onPlaceholderRequest(Player player, String params);
}
