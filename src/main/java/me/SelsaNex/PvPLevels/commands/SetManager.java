/*
 * Handles the admin "set" subcommand, which overwrites an online player's level, kills, deaths or
 * XP. onSet checks the sender's permission, then finds the target by name and checks that the
 * value passes the plugin's integer test. It then writes to PlayerFile or MySQL, chosen by the
 * "MySQL.use" config flag, and sends the matching language messages with placeholders filled in.
 * After every successful write it refreshes the target's scoreboard. Each message is a
 * language-file string list, sent one chat line per entry after '&' colour codes are translated.
 */
package me.SelsaNex.PvPLevels.commands;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.scoreboard.ScoreboardManager;
import me.SelsaNex.PvPLevels.utils.Config;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no state of its own; all data lives in the storage backends and config files reached
 * through their singletons.
 */
public class SetManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    static SetManager instance = new SetManager();

    public static SetManager getInstance() {
        return instance;
    }

    /**
     * Parameters come straight from the command. Nothing happens unless action is "set". The four
     * type branches below are separate ifs, but they compare the same string against different
     * literals, so at most one runs. An unknown type sends no message at all.
     */
    @SuppressWarnings("deprecation")
    public void onSet(CommandSender sender, String action, String type, String playerName, String value) {
        // The permission node is read from config on each call, so changing "Permissions.set"
        // takes effect without a restart. Only "set" needs it; add and remove check their own.
        if (action.equalsIgnoreCase("set") && !sender.hasPermission(Config.getInstance().getConfig().getString("Permissions.set"))) {
            // An empty or missing language list sends nothing, yet the method still returns.
            for (String pvplevelssetpermission : Config.getInstance().getLanguage().getStringList("PvPLevels.set.permission")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetpermission));
            }
            return;
        }
        // Past the permission gate, action is only re-tested so that any other action falls
        // through silently.
        if (action.equalsIgnoreCase("set")) {
            if (type.equalsIgnoreCase("level")) {
                // Bukkit's name lookup may return a player whose name merely starts with
                // playerName. For example, "Sel" could resolve to "SelsaNex".
                Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(playerName);
                if (PlayerTarget == null) {
                    for (String pvplevelssetnotonline : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notonline")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotonline));
                    }
                } else if (playerName.equalsIgnoreCase(PlayerTarget.getName())) {
                    if (!PvPLevels.instance.isInt(value)) {
                        for (String pvplevelssetnotnumber : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notnumber")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotnumber));
                        }
                    } else {
                        // The check is made on the raw string against the keys under "Levels". So
                        // "05" is rejected even though it parses to 5, and a level only counts if
                        // the levels file defines it.
                        if (!Config.getInstance().getLevels().getConfigurationSection("Levels").getKeys(false).contains(value)) {
                            for (String pvplevelssetnotfound : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notfound")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotfound));
                            }
                        } else {
                            if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                                // XP is reset to the chosen level's configured minimum so that XP
                                // and level stay consistent. For example, value "3" reads
                                // "Levels.3.xp.min". If that entry is absent, Bukkit's getInt
                                // returns 0. XP is written before the level.
                                int min = Config.getInstance().getLevels().getInt("Levels." + Integer.valueOf(value) + ".xp.min");
                                PlayerFile.getInstance().SetXP(PlayerTarget.getPlayer(), min);
                                PlayerFile.getInstance().SetLevel(PlayerTarget.getPlayer(), Integer.valueOf(value));
                                for (String pvplevelssetlevel : Config.getInstance().getLanguage().getStringList("PvPLevels.set.level")) {
                                    // Placeholders are replaced after colour translation.
                                    // {pvplevels_level_set} receives the value string exactly as
                                    // typed.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetlevel).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_level_set}", value));
                                }
                            } else {
                                // Same sequence as the file branch, but the writes go to the MySQL
                                // backend instead.
                                int min = Config.getInstance().getLevels().getInt("Levels." + Integer.valueOf(value) + ".xp.min");
                                MySQL.getInstance().SetXP(PlayerTarget.getPlayer(), min);
                                MySQL.getInstance().SetLevel(PlayerTarget.getPlayer(), Integer.valueOf(value));
                                for (String pvplevelssetlevel : Config.getInstance().getLanguage().getStringList("PvPLevels.set.level")) {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetlevel).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_level_set}", value));
                                }
                            }
                            // Runs once, after whichever backend was written, so the sidebar
                            // reflects the new level and XP.
                            ScoreboardManager.getInstance().updateScoreboard(PlayerTarget.getPlayer());
                        }
                    }
                }
            }
            // Same lookup, exact-name check and integer check as the level branch. There is no
            // table check here, because any count is accepted.
            if (type.equalsIgnoreCase("kills")) {
                Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(playerName);
                if (PlayerTarget == null) {
                    for (String pvplevelssetnotonline : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notonline")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotonline));
                    }
                } else if (playerName.equalsIgnoreCase(PlayerTarget.getName())) {
                    if (!PvPLevels.instance.isInt(value)) {
                        for (String pvplevelssetnotnumber : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notnumber")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotnumber));
                        }
                    } else {
                        // Every minus sign is removed, so "-5" is stored as 5. The confirmation
                        // message also shows the stripped value.
                        value = value.replace("-", "");
                        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                            // The parsed count replaces the stored kills outright, with no change
                            // to level or XP.
                            PlayerFile.getInstance().SetKills(PlayerTarget.getPlayer(), Integer.valueOf(value));
                            for (String pvplevelssetkills : Config.getInstance().getLanguage().getStringList("PvPLevels.set.kills")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetkills).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_kills_set}", value));
                            }
                        } else {
                            MySQL.getInstance().SetKills(PlayerTarget.getPlayer(), Integer.valueOf(value));
                            for (String pvplevelssetkills : Config.getInstance().getLanguage().getStringList("PvPLevels.set.kills")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetkills).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_kills_set}", value));
                            }
                        }
                        // Refreshed after either backend so the displayed kill count matches
                        // storage.
                        ScoreboardManager.getInstance().updateScoreboard(PlayerTarget.getPlayer());
                    }
                }
            }
            // Mirrors the kills branch: online and exact-name checks, integer check, then sign
            // stripping.
            if (type.equalsIgnoreCase("deaths")) {
                Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(playerName);
                if (PlayerTarget == null) {
                    for (String pvplevelssetnotonline : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notonline")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotonline));
                    }
                } else if (playerName.equalsIgnoreCase(PlayerTarget.getName())) {
                    if (!PvPLevels.instance.isInt(value)) {
                        for (String pvplevelssetnotnumber : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notnumber")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotnumber));
                        }
                    } else {
                        // Same stripping as for kills: "-12" becomes 12 and is reported as 12.
                        value = value.replace("-", "");
                        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                            // Overwrites deaths only; kills and other stats are left as they were.
                            PlayerFile.getInstance().SetDeaths(PlayerTarget.getPlayer(), Integer.valueOf(value));
                            for (String pvplevelssetdeaths : Config.getInstance().getLanguage().getStringList("PvPLevels.set.deaths")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetdeaths).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_deaths_set}", value));
                            }
                        } else {
                            MySQL.getInstance().SetDeaths(PlayerTarget.getPlayer(), Integer.valueOf(value));
                            for (String pvplevelssetdeaths : Config.getInstance().getLanguage().getStringList("PvPLevels.set.deaths")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetdeaths).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_deaths_set}", value));
                            }
                        }
                        // Scoreboard refresh, as in the other branches.
                        ScoreboardManager.getInstance().updateScoreboard(PlayerTarget.getPlayer());
                    }
                }
            }
            // Sets raw XP, unlike the level branch, which derives XP from the levels file.
            if (type.equalsIgnoreCase("xp")) {
                Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(playerName);
                if (PlayerTarget == null) {
                    for (String pvplevelssetnotonline : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notonline")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotonline));
                    }
                } else if (playerName.equalsIgnoreCase(PlayerTarget.getName())) {
                    if (!PvPLevels.instance.isInt(value)) {
                        for (String pvplevelssetnotnumber : Config.getInstance().getLanguage().getStringList("PvPLevels.set.notnumber")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetnotnumber));
                        }
                    } else {
                        // Negative input is turned positive by dropping every "-" character before
                        // parsing.
                        value = value.replace("-", "");
                        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                            // Only XP is written. The stored level is not recomputed here, so XP
                            // can end up outside the current level's configured range.
                            PlayerFile.getInstance().SetXP(PlayerTarget.getPlayer(), Integer.valueOf(value));
                            for (String pvplevelssetxp : Config.getInstance().getLanguage().getStringList("PvPLevels.set.xp")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetxp).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_xp_set}", value));
                            }
                        } else {
                            // MySQL path, with the same single XP write and the same message
                            // placeholders.
                            MySQL.getInstance().SetXP(PlayerTarget.getPlayer(), Integer.valueOf(value));
                            for (String pvplevelssetxp : Config.getInstance().getLanguage().getStringList("PvPLevels.set.xp")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pvplevelssetxp).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_xp_set}", value));
                            }
                        }
                        // Last step of the XP branch. When it completes, every successful set path
                        // has refreshed the target's scoreboard exactly once.
                        ScoreboardManager.getInstance().updateScoreboard(PlayerTarget.getPlayer());
                    }
                }
            }
        }
    }

}
