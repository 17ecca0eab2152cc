package me.SelsaNex.PvPLevels.hooks;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.utils.Config;
import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

/**
 * PlaceholderAPI hook registered under the prefix "pvplevels".
 */
public class PlaceholderAPI extends EZPlaceholderHook {
  public PlaceholderAPI(PvPLevels plugin) {
	super(plugin, "pvplevels");
  }

  @Override
  public String onPlaceholderRequest(Player p, String identifier) {
	if (Config.getInstance().getConfig().getBoolean("API.placeholderapi.level.use") == (boolean) true) {
	  if (identifier.equals(Config.getInstance().getConfig().getString("API.placeholderapi.level.placeholder"))) {
		int returnvalue = 0; 
		// A false MySQL.use reads from the player file; any other value reads from MySQL.
		if (Config.getInstance().getConfig().getBoolean("MySQL.use") == (boolean) false) {
    	  returnvalue = PlayerFile.getInstance().CurrentLevel(p.getPlayer());
		} else {
          returnvalue = MySQL.getInstance().CurrentLevel(p.getPlayer());
		}
		return String.valueOf(returnvalue);
	  }
	}
	if (Config.getInstance().getConfig().getBoolean("API.placeholderapi.xp.use") == (boolean) true) {
	  if (identifier.equals(Config.getInstance().getConfig().getString("API.placeholderapi.xp.placeholder"))) {
		int returnvalue = 0; 
		if (Config.getInstance().getConfig().getBoolean("MySQL.use") == (boolean) false) {
    	  returnvalue = PlayerFile.getInstance().CurrentXP(p.getPlayer());
		} else {
          returnvalue = MySQL.getInstance().CurrentXP(p.getPlayer());
		}
        return String.valueOf(returnvalue);
	  }
	}
	if (Config.getInstance().getConfig().getBoolean("API.placeholderapi.kills.use") == (boolean) true) {
	  if (identifier.equals(Config.getInstance().getConfig().getString("API.placeholderapi.kills.placeholder"))) {
		int returnvalue = 0;
		if (Config.getInstance().getConfig().getBoolean("MySQL.use") == (boolean) false) {
    	  returnvalue = PlayerFile.getInstance().CurrentKills(p.getPlayer());
		} else {
    	  returnvalue = MySQL.getInstance().CurrentKills(p.getPlayer());
		}
        return String.valueOf(returnvalue);
	  }
	}
	if (Config.getInstance().getConfig().getBoolean("API.placeholderapi.deaths.use") == (boolean) true) {
	  if (identifier.equals(Config.getInstance().getConfig().getString("API.placeholderapi.deaths.placeholder"))) {
		int returnvalue = 0;
		if (Config.getInstance().getConfig().getBoolean("MySQL.use") == (boolean) false) {
    	  returnvalue = PlayerFile.getInstance().CurrentDeaths(p.getPlayer());
		} else {
    	  returnvalue = MySQL.getInstance().CurrentDeaths(p.getPlayer());
		}
        return String.valueOf(returnvalue);
	  }
	}
    // Returned for an unknown identifier or a disabled stat.
    return null;
  }
  
}
