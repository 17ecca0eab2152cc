// Stand-in of FeatherBoard's API: placeholders that FeatherBoard asks the plug-in for.
package be.maximvdw.featherboard.api;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import standin.plugins.FeatherBoardStandIn;

public final class PlaceholderAPI {
    private PlaceholderAPI() {
    }

    /** Stores the handler in the enabled FeatherBoard plug-in; ignored when it is not enabled. */
    public static void registerOfflinePlaceholder(String placeholder, boolean refresh, PlaceholderRequestEventHandler handler) {
        FeatherBoardStandIn board = FeatherBoardStandIn.get(Bukkit.getServer());
        if (board != null) {
            board.register(placeholder, handler);
        }
    }

    public interface PlaceholderRequestEventHandler {
        String onPlaceholderRequest(PlaceholderRequestEvent event);
    }

    public static class PlaceholderRequestEvent {
        private final String placeholder;
        private final OfflinePlayer offlinePlayer;

        public PlaceholderRequestEvent(String placeholder, OfflinePlayer offlinePlayer) {
            this.placeholder = placeholder;
            this.offlinePlayer = offlinePlayer;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public OfflinePlayer getOfflinePlayer() {
            return offlinePlayer;
        }

        /** The player when online, else null. */
        public Player getPlayer() {
            return offlinePlayer.getPlayer();
        }
    }
}
