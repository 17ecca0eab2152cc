package me.SelsaNex.PvPLevels.hooks;

import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.utils.Config;

/**
 * One shared instance, reached through getInstance().
 */
public class FeatherBoard {
    static FeatherBoard instance = new FeatherBoard();
    public static FeatherBoard getInstance() {
        return instance;
    }
    /**
     * Registers one FeatherBoard placeholder per stat whose "use" flag is true. MySQL.use is read
     * only here, so every handler keeps the storage chosen at registration until the placeholders
     * are registered again.
     */
    public void RegisterPlacerholders() {
    	if (Config.getInstance().getConfig().getBoolean("MySQL.use") == (boolean) false) {
	        //api.featherboard.level
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.level.use") == (boolean) true) {
	            // The placeholder name comes from "API.featherboard.level.placeholder", so each
	            // enabled stat needs its own name there.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.level.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    // getPlayer() on an offline player returns null when that player is not
	                    // online, so the lookup then receives null.
	                    int level = (int) PlayerFile.getInstance().CurrentLevel(e.getOfflinePlayer().getPlayer());
	                    return String.valueOf(level);
	                }
	            });
	        }
	        //api.featherboard.xp
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.xp.use") == (boolean) true) {
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.xp.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    // The stored value is cast to int before it is turned into text.
	                    int xp = (int) PlayerFile.getInstance().CurrentXP(e.getOfflinePlayer().getPlayer());
	                    return String.valueOf(xp);
	                }
	            });
	        }
	        //api.featherboard.kills
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.kills.use") == (boolean) true) {
	            // Kills come from the player file while MySQL.use is false.
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.kills.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    int kills = (int) PlayerFile.getInstance().CurrentKills(e.getOfflinePlayer().getPlayer());
	                    return String.valueOf(kills);
	                }
	            });
	        }
	        //api.featherboard.deaths
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.deaths.use") == (boolean) true) {
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.deaths.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	            	public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    // Deaths come from the player file, in the same way as level, xp and
	                    // kills.
	                    int deaths = (int) PlayerFile.getInstance().CurrentDeaths(e.getOfflinePlayer().getPlayer());
	                    return String.valueOf(deaths);
	                }
	            });
	        }
    	} else {
	        //api.featherboard.level
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.level.use") == (boolean) true) {
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.level.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    // The stored level is read from MySQL and cast to int before it is turned
	                    // into text.
	                    int level = (int) MySQL.getInstance().CurrentLevel(e.getOfflinePlayer().getPlayer());
	                    return String.valueOf(level);
	                }
	            });
	        }
	        //api.featherboard.xp
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.xp.use") == (boolean) true) {
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.xp.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    int xp = (int) MySQL.getInstance().CurrentXP(e.getOfflinePlayer().getPlayer());
	                    return String.valueOf(xp);
	                }
	            });
	        }
	        //api.featherboard.kills
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.kills.use") == (boolean) true) {
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.kills.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	                public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    int kills = (int) MySQL.getInstance().CurrentKills(e.getOfflinePlayer().getPlayer());
	                    return String.valueOf(kills);
	                }
	            });
	        }
	        //api.featherboard.deaths
	        if (Config.getInstance().getConfig().getBoolean("API.featherboard.deaths.use") == (boolean) true) {
	            be.maximvdw.featherboard.api.PlaceholderAPI.registerOfflinePlaceholder(Config.getInstance().getConfig().getString("API.featherboard.deaths.placeholder"), true, new be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler() {
	            	public String onPlaceholderRequest(be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent e) {
	                    int deaths = (int) MySQL.getInstance().CurrentDeaths(e.getOfflinePlayer().getPlayer());
	                    return String.valueOf(deaths);
	                }
	            });
	        }
    	}
    }
}
