/*
 * Gives other code one entry point for reading and changing a player's level, XP, kills and deaths
 * without knowing where they are stored. Every method reads the MySQL.use flag from the main
 * config on each call and forwards the call unchanged to MySQL when the flag is true, or to
 * PlayerFile otherwise. Because the flag is never cached, a change to it takes effect on the next
 * call, but nothing here copies data between the two stores. No method here recomputes levels or
 * runs the level-up rewards in Manager.
 */
package me.SelsaNex.PvPLevels.utils;

import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;

import org.bukkit.entity.Player;

/**
 * Holds no fields, so separate instances behave the same.
 */
public class PvPLevelsAPI {
	
	/**
	 * A missing MySQL.use key reads as false under Bukkit's getBoolean, so reads then come from
	 * PlayerFile.
	 */
	public int CurrentLevel(Player player) {
	    if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
	        return PlayerFile.getInstance().CurrentLevel(player.getPlayer());
        } else {
            return MySQL.getInstance().CurrentLevel(player.getPlayer());
        }
    }
    /**
     * Returns the stored XP total as the chosen store reports it; no level ranges are consulted
     * here.
     */
    public int CurrentXP(Player player) {
	    if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            return PlayerFile.getInstance().CurrentXP(player.getPlayer());
        } else {
            return MySQL.getInstance().CurrentXP(player.getPlayer());
        }
	}
    public int CurrentKills(Player player) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            return PlayerFile.getInstance().CurrentKills(player.getPlayer());
        } else {
            return MySQL.getInstance().CurrentKills(player.getPlayer());
        }
    }
    public int CurrentDeaths(Player player) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            return PlayerFile.getInstance().CurrentDeaths(player.getPlayer());
        } else {
            return MySQL.getInstance().CurrentDeaths(player.getPlayer());
        }
    }

    /**
     * Sets the level directly without checking it against the XP ranges, so a later Manager
     * recompute from XP can replace it with the range's level.
     */
    public void SetLevel(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().SetLevel(player.getPlayer(), number);
        } else {
            MySQL.getInstance().SetLevel(player.getPlayer(), number);
        }
    }

    /**
     * Only forwards the new XP; the level is not recomputed here.
     */
    public void SetXP(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().SetXP(player.getPlayer(), number);
        } else {
            MySQL.getInstance().SetXP(player.getPlayer(), number);
        }
    }

    public void SetKills(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().SetKills(player.getPlayer(), number);
        } else {
            MySQL.getInstance().SetKills(player.getPlayer(), number);
        }
    }

    public void SetDeaths(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().SetDeaths(player.getPlayer(), number);
        } else {
            MySQL.getInstance().SetDeaths(player.getPlayer(), number);
        }
    }

    /**
     * The amount is passed through as given, with no check here for null or negative values; the
     * Add and Remove variants below forward the same way.
     */
    public void AddLevel(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().AddLevel(player.getPlayer(), number);
        } else {
            MySQL.getInstance().AddLevel(player.getPlayer(), number);
        }
    }

    public void AddXP(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().AddXP(player.getPlayer(), number);
        } else {
            MySQL.getInstance().AddXP(player.getPlayer(), number);
        }
    }

    public void AddKills(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().AddKills(player.getPlayer(), number);
        } else {
            MySQL.getInstance().AddKills(player.getPlayer(), number);
        }
    }

    public void AddDeaths(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().AddDeaths(player.getPlayer(), number);
        } else {
            MySQL.getInstance().AddDeaths(player.getPlayer(), number);
        }
    }

    /**
     * Mirrors AddLevel but calls the store's remove method.
     */
    public void RemoveLevel(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().RemoveLevel(player.getPlayer(), number);
        } else {
            MySQL.getInstance().RemoveLevel(player.getPlayer(), number);
        }
    }

    /**
     * Lowering XP here does not lower the level; that happens only when Manager recomputes it.
     */
    public void RemoveXP(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().RemoveXP(player.getPlayer(), number);
        } else {
            MySQL.getInstance().RemoveXP(player.getPlayer(), number);
        }
    }

    public void RemoveKills(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().RemoveKills(player.getPlayer(), number);
        } else {
            MySQL.getInstance().RemoveKills(player.getPlayer(), number);
        }
    }

    public void RemoveDeaths(Player player, Integer number) {
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            PlayerFile.getInstance().RemoveDeaths(player.getPlayer(), number);
        } else {
            MySQL.getInstance().RemoveDeaths(player.getPlayer(), number);
        }
    }
}
