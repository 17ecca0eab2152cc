// Stand-in of PlaceholderAPI's API: fills in registered placeholders.
package me.clip.placeholderapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import standin.plugins.PlaceholderApiStandIn;

public final class PlaceholderAPI {
    private PlaceholderAPI() {
    }

    /** Replaces each %identifier_name% whose hook answers non-null; the rest stays as typed. */
    public static String setPlaceholders(Player player, String text) {
        PlaceholderApiStandIn papi = PlaceholderApiStandIn.get(Bukkit.getServer());
        return papi == null ? text : papi.setPlaceholders(player, text);
    }
}
