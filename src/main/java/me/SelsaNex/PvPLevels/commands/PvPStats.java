/*
 * Shows PvP statistics (name, level, XP, kills and deaths) by filling placeholders in message
 * lines from the language file. A player with no words sees their own stats, and a player with one
 * word sees a named online player's stats if they hold the target permission. The console must
 * give exactly one name. The MySQL.use config flag picks where the numbers come from: PlayerFile
 * when false, the MySQL singleton when true. Other word counts do nothing and the method always
 * returns true.
 */
package me.SelsaNex.PvPLevels.commands;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.utils.Config;

import static net.md_5.bungee.api.ChatColor.translateAlternateColorCodes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PvPStats implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("pvpstats")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (args.length == 0) {
                    if (player.getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.pvpstats"))) {
                        // getBoolean yields false when the key is missing, so an absent MySQL.use
                        // falls back to PlayerFile. The flag is read on every call, so a config
                        // reload switches the source without a restart.
                        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                            for (String pvpstatsmessage : Config.getInstance().getLanguage().getStringList("PvPStats.message")) {
                                // Colour codes are translated first and the placeholders replaced
                                // afterwards, so an '&' inside a substituted value stays literal.
                                // Each line repeats all four lookups, so a three-line message
                                // makes twelve calls to the store. For example "&aLevel:
                                // {pvplevels_level}" with level 5 becomes a green "Level: 5".
                                sender.sendMessage(translateAlternateColorCodes('&', pvpstatsmessage).replace("{pvplevels_player}", player.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(PlayerFile.getInstance().CurrentLevel(player.getPlayer()))).replace("{pvplevels_xp}", String.valueOf(PlayerFile.getInstance().CurrentXP(player.getPlayer()))).replace("{pvplevels_kills}", String.valueOf(PlayerFile.getInstance().CurrentKills(player.getPlayer()))).replace("{pvplevels_deaths}", String.valueOf(PlayerFile.getInstance().CurrentDeaths(player.getPlayer()))));
                            }
                        } else {
                            for (String pvpstatsmessage : Config.getInstance().getLanguage().getStringList("PvPStats.message")) {
                                sender.sendMessage(translateAlternateColorCodes('&', pvpstatsmessage).replace("{pvplevels_player}", player.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(MySQL.getInstance().CurrentLevel(player.getPlayer()))).replace("{pvplevels_xp}", String.valueOf(MySQL.getInstance().CurrentXP(player.getPlayer()))).replace("{pvplevels_kills}", String.valueOf(MySQL.getInstance().CurrentKills(player.getPlayer()))).replace("{pvplevels_deaths}", String.valueOf(MySQL.getInstance().CurrentDeaths(player.getPlayer()))));
                            }
                        }
                    } else {
                        for (String pvpstatspermission : Config.getInstance().getLanguage().getStringList("PvPStats.permission")) {
                            sender.sendMessage(translateAlternateColorCodes('&', pvpstatspermission));
                        }
                    }
                }
                // The permission is tested before the target's null check, so a player without
                // pvpstats-target gets the permission message even for a name that isn't online.
                // This path doesn't need Permissions.pvpstats at all.
                if (args.length == 1) {
                    Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(args[0]);
                    if (player.getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.pvpstats-target"))) {
                        // A null target means the name matched no online player; stored stats of
                        // offline players can't be shown this way.
                        if (PlayerTarget != null) {
                            if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                                for (String pvpstatstargetmessage : Config.getInstance().getLanguage().getStringList("PvPStats.target.message")) {
                                    sender.sendMessage(translateAlternateColorCodes('&', pvpstatstargetmessage).replace("{pvplevels_player}", PlayerTarget.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(PlayerFile.getInstance().CurrentLevel(PlayerTarget.getPlayer()))).replace("{pvplevels_xp}", String.valueOf(PlayerFile.getInstance().CurrentXP(PlayerTarget.getPlayer()))).replace("{pvplevels_kills}", String.valueOf(PlayerFile.getInstance().CurrentKills(PlayerTarget.getPlayer()))).replace("{pvplevels_deaths}", String.valueOf(PlayerFile.getInstance().CurrentDeaths(PlayerTarget.getPlayer()))));
                                }
                            } else {
                                for (String pvpstatstargetmessage : Config.getInstance().getLanguage().getStringList("PvPStats.target.message")) {
                                    sender.sendMessage(translateAlternateColorCodes('&', pvpstatstargetmessage).replace("{pvplevels_player}", PlayerTarget.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(MySQL.getInstance().CurrentLevel(PlayerTarget.getPlayer()))).replace("{pvplevels_xp}", String.valueOf(MySQL.getInstance().CurrentXP(PlayerTarget.getPlayer()))).replace("{pvplevels_kills}", String.valueOf(MySQL.getInstance().CurrentKills(PlayerTarget.getPlayer()))).replace("{pvplevels_deaths}", String.valueOf(MySQL.getInstance().CurrentDeaths(PlayerTarget.getPlayer()))));
                                }
                            }
                        } else {
                            for (String pvpstatstargetnotonline : Config.getInstance().getLanguage().getStringList("PvPStats.target.notonline")) {
                                sender.sendMessage(translateAlternateColorCodes('&', pvpstatstargetnotonline));
                            }
                        }
                    } else {
                        for (String pvpstatstargetpermission : Config.getInstance().getLanguage().getStringList("PvPStats.target.permission")) {
                            sender.sendMessage(translateAlternateColorCodes('&', pvpstatstargetpermission));
                        }
                    }
                }
            } else {
                // The console has no stats of its own, so with no words it only gets usage text.
                // With one word it needs no permission.
                if (args.length == 0) {
                    for (String pvpstatsconsoleusage: Config.getInstance().getLanguage().getStringList("Console.pvpstats.usage")) {
                        sender.sendMessage(translateAlternateColorCodes('&', pvpstatsconsoleusage));
                    }
                }
                if (args.length == 1) {
                    Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(args[0]);
                    if (PlayerTarget != null) {
                        // Uses the same source choice and the same PvPStats.target.message lines
                        // as the player's target path, so editing one message changes both.
                        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                            for (String pvpstatstargetmessage : Config.getInstance().getLanguage().getStringList("PvPStats.target.message")) {
                                sender.sendMessage(translateAlternateColorCodes('&', pvpstatstargetmessage).replace("{pvplevels_player}", PlayerTarget.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(PlayerFile.getInstance().CurrentLevel(PlayerTarget.getPlayer()))).replace("{pvplevels_xp}", String.valueOf(PlayerFile.getInstance().CurrentXP(PlayerTarget.getPlayer()))).replace("{pvplevels_kills}", String.valueOf(PlayerFile.getInstance().CurrentKills(PlayerTarget.getPlayer()))).replace("{pvplevels_deaths}", String.valueOf(PlayerFile.getInstance().CurrentDeaths(PlayerTarget.getPlayer()))));
                            }
                        } else {
                            for (String pvpstatstargetmessage : Config.getInstance().getLanguage().getStringList("PvPStats.target.message")) {
                                sender.sendMessage(translateAlternateColorCodes('&', pvpstatstargetmessage).replace("{pvplevels_player}", PlayerTarget.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(MySQL.getInstance().CurrentLevel(PlayerTarget.getPlayer()))).replace("{pvplevels_xp}", String.valueOf(MySQL.getInstance().CurrentXP(PlayerTarget.getPlayer()))).replace("{pvplevels_kills}", String.valueOf(MySQL.getInstance().CurrentKills(PlayerTarget.getPlayer()))).replace("{pvplevels_deaths}", String.valueOf(MySQL.getInstance().CurrentDeaths(PlayerTarget.getPlayer()))));
                            }
                        }
                    } else {
                        for (String pvpstatstargetnotonline : Config.getInstance().getLanguage().getStringList("PvPStats.target.notonline")) {
                            sender.sendMessage(translateAlternateColorCodes('&', pvpstatstargetnotonline));
                        }
                    }
                }
            }
        }
        return true;
    }
}
