/*
 * Answers PlaceholderAPI requests under the pvplevels identifier with a player's level, XP, kills
 * or deaths. Each request checks the four stats in that order and returns the first one whose use
 * flag is on and whose configured placeholder equals the identifier. The store, PlayerFile or
 * MySQL, is picked on every request from MySQL.use.
 */
package me.SelsaNex.PvPLevels.hooks;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.utils.Config;
import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

public class PlaceholderAPI extends EZPlaceholderHook {
  public PlaceholderAPI(PvPLevels plugin) {
	// Binds this hook to the owning plugin under the identifier pvplevels.
	super(plugin, "pvplevels");
  }

  @Override
  public String onPlaceholderRequest(Player p, String identifier) {
	if (Config.getInstance().getConfig().getBoolean("API.placeholderapi.level.use") == true) {
	  // If level and another stat are set to the same placeholder string, level wins because it is
	  // checked first.
	  if (identifier.equals(Config.getInstance().getConfig().getString("API.placeholderapi.level.placeholder"))) {
		// MySQL.use is read on every request, so a change to it applies from the next request
		// onward.
		if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
		  return String.valueOf(PlayerFile.getInstance().CurrentLevel(p.getPlayer()));
		} else {
		  return String.valueOf(MySQL.getInstance().CurrentLevel(p.getPlayer()));
		}
	  }
	}
	if (Config.getInstance().getConfig().getBoolean("API.placeholderapi.xp.use") == true) {
	  if (identifier.equals(Config.getInstance().getConfig().getString("API.placeholderapi.xp.placeholder"))) {
		if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
		  return String.valueOf(PlayerFile.getInstance().CurrentXP(p.getPlayer()));
		} else {
		  return String.valueOf(MySQL.getInstance().CurrentXP(p.getPlayer()));
		}
	  }
	}
	if (Config.getInstance().getConfig().getBoolean("API.placeholderapi.kills.use") == true) {
	  if (identifier.equals(Config.getInstance().getConfig().getString("API.placeholderapi.kills.placeholder"))) {
		if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
		  return String.valueOf(PlayerFile.getInstance().CurrentKills(p.getPlayer()));
		} else {
		  return String.valueOf(MySQL.getInstance().CurrentKills(p.getPlayer()));
		}
	  }
	}
	if (Config.getInstance().getConfig().getBoolean("API.placeholderapi.deaths.use") == true) {
	  if (identifier.equals(Config.getInstance().getConfig().getString("API.placeholderapi.deaths.placeholder"))) {
		if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
		  return String.valueOf(PlayerFile.getInstance().CurrentDeaths(p.getPlayer()));
		} else {
		  return String.valueOf(MySQL.getInstance().CurrentDeaths(p.getPlayer()));
		}
	  }
	}
    // Reached when no enabled stat matches the identifier; null is the reply for an unmatched
    // placeholder.
    return null;
  }
  
}
