/*
 * Registers offline placeholders with the FeatherBoard API for a player's level, XP, kills and
 * deaths. Each of the four is registered only when its API.featherboard.<stat>.use flag is true,
 * under the name held in its placeholder key. The MySQL.use flag is read once, during
 * registration, and decides whether the handlers read from PlayerFile or from MySQL. Changing that
 * flag later therefore leaves existing handlers on their first store. Every handler turns the
 * looked-up value into text with String.valueOf.
 */
package me.SelsaNex.PvPLevels.hooks;

import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.utils.Config;

public class FeatherBoard {
    /**
     * Single shared instance, created when the class loads.
     */
    static FeatherBoard instance = new FeatherBoard();
    public static FeatherBoard getInstance() {
        return instance;
    }
    /**
     * This calls FeatherBoard's classes directly, so the FeatherBoard plugin must be on the server
     * when this method runs.
     */
    public void RegisterPlaceholders() {
    	// The choice of store is fixed here: false registers handlers backed by PlayerFile, true
    	// registers handlers backed by MySQL. Apart from that, the two branches register the same
    	// four placeholders.
    	if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
	        //api.featherboard.level
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.level.use") == true) {
	            // getOfflinePlayer().getPlayer() yields the online Player, or null when the player
	            // is not online, and that value goes straight to the level lookup, which runs each
	            // time FeatherBoard asks for the placeholder.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.level.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    return String.valueOf(PlayerFile.getInstance().CurrentLevel(e.getOfflinePlayer().getPlayer()));
	                }
	            });
	        }
	        //api.featherboard.xp
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.xp.use") == true) {
	            // Same form as the level handler, reading the player's XP from PlayerFile.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.xp.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    return String.valueOf(PlayerFile.getInstance().CurrentXP(e.getOfflinePlayer().getPlayer()));
	                }
	            });
	        }
	        //api.featherboard.kills
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.kills.use") == true) {
	            // Same form again, reading the player's kill count from PlayerFile.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.kills.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    return String.valueOf(PlayerFile.getInstance().CurrentKills(e.getOfflinePlayer().getPlayer()));
	                }
	            });
	        }
	        //api.featherboard.deaths
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.deaths.use") == true) {
	            // Same form again, reading the player's death count from PlayerFile.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.deaths.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	            	public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    return String.valueOf(PlayerFile.getInstance().CurrentDeaths(e.getOfflinePlayer().getPlayer()));
	                }
	            });
	        }
    	} else {
	        //api.featherboard.level
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.level.use") == true) {
	            // MySQL version of the level placeholder; the database lookup happens on every
	            // request, not once at registration.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.level.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    return String.valueOf(MySQL.getInstance().CurrentLevel(e.getOfflinePlayer().getPlayer()));
	                }
	            });
	        }
	        //api.featherboard.xp
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.xp.use") == true) {
	            // MySQL version of the XP placeholder, under the same configured name as in the
	            // file branch.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.xp.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    return String.valueOf(MySQL.getInstance().CurrentXP(e.getOfflinePlayer().getPlayer()));
	                }
	            });
	        }
	        //api.featherboard.kills
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.kills.use") == true) {
	            // MySQL version of the kills placeholder.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.kills.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    return String.valueOf(MySQL.getInstance().CurrentKills(e.getOfflinePlayer().getPlayer()));
	                }
	            });
	        }
	        //api.featherboard.deaths
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.deaths.use") == true) {
	            // MySQL version of the deaths placeholder.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.deaths.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	            	public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    return String.valueOf(MySQL.getInstance().CurrentDeaths(e.getOfflinePlayer().getPlayer()));
	                }
	            });
	        }
    	}
    }
}
