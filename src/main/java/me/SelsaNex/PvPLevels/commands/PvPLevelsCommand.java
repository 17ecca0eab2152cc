/*
 * Handles the pvplevels command for players and the console. With no words it sends the help text.
 * With one to three words it runs a reload or sends usage for set, add or remove. With exactly
 * four words it hands them to the set, add and remove managers, and with more it sends a
 * too-many-arguments message. Every text comes from a string list in the language file, reached
 * through the Config singleton, and each line is colour-translated with '&' before sending.
 * Players need the permission under Permissions.use plus a permission per subcommand; the console
 * has no permission checks and also gets multiplier and booster.
 */
package me.SelsaNex.PvPLevels.commands;

import me.SelsaNex.PvPLevels.utils.Config;

import static net.md_5.bungee.api.ChatColor.translateAlternateColorCodes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PvPLevelsCommand implements CommandExecutor {

    /**
     * Returns true on every path, so Bukkit never falls back to printing the usage from the plugin
     * description, even for unknown or malformed input. A command whose name isn't pvplevels
     * passes straight through and also returns true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("pvplevels")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // The use permission gates every player subcommand, help included: a player
                // without it gets only the permission lines and the method stops here. Permission
                // nodes are read from the config on every call, so after a reload a changed node
                // takes effect at once.
                if (!player.hasPermission(Config.getInstance().getConfig().getString("Permissions.use"))) {
                    for (String pvplevelspermission: Config.getInstance().getLanguage().getStringList("PvPLevels.permission")) {
                        player.sendMessage(translateAlternateColorCodes('&', pvplevelspermission));
                    }
                    return true;
                }
                // The blocks that follow are separate ifs rather than else-ifs, but their length
                // ranges (0, 1 to 3, 4, over 4) don't overlap, so exactly one of them runs per
                // call.
                if (args.length == 0) {
                    for (String pvplevelshelp: Config.getInstance().getLanguage().getStringList("PvPLevels.help")) {
                        player.sendMessage(translateAlternateColorCodes('&', pvplevelshelp));
                    }
                }
                if (args.length > 0 && args.length < 4) {
                    // Each flag turns true when args[0] doesn't match its subcommand, and the
                    // unknown-command text is sent only when all four are true. For example
                    // ["reload", "x"] leaves UnknownCommandReload false, so nothing is reported
                    // and the extra word is ignored, while ["foo"] sets all four and triggers the
                    // message.
                    boolean UnknownCommandReload = false;
                    boolean UnknownCommandSet = false;
                    boolean UnknownCommandAdd = false;
                    boolean UnknownCommandRemove = false;
                    if (args[0].equalsIgnoreCase("reload")) {
                        if (player.hasPermission(Config.getInstance().getConfig().getString("Permissions.reload"))) {
                            // All four files are reloaded before the confirmation list is read, so
                            // the reloaded message comes from the freshly loaded language file;
                            // the reload permission was checked against the config as it stood
                            // before this reload.
                            Config.getInstance().reloadConfig();
                            Config.getInstance().reloadLanguage();
                            Config.getInstance().reloadLevels();
                            Config.getInstance().reloadShop();
                            for (String pvplevelsreloadmessage : Config.getInstance().getLanguage().getStringList("PvPLevels.reload.reloaded")) {
                                player.sendMessage(translateAlternateColorCodes('&', pvplevelsreloadmessage));
                            }
                        } else {
                            for (String pvplevelsreloadpermission: Config.getInstance().getLanguage().getStringList("PvPLevels.reload.permission")) {
                                player.sendMessage(translateAlternateColorCodes('&', pvplevelsreloadpermission));
                            }
                        }
                    } else {
                        UnknownCommandReload = true;
                    }
                    // With one to three words, set, add and remove only send their usage text
                    // after their own permission check; carrying out the action needs exactly four
                    // words.
                    if (args[0].equalsIgnoreCase("set")) {
                        if (player.hasPermission(Config.getInstance().getConfig().getString("Permissions.set"))) {
                            for (String pvplevelssetusage : Config.getInstance().getLanguage().getStringList("PvPLevels.set.usage")) {
                                player.sendMessage(translateAlternateColorCodes('&', pvplevelssetusage));
                            }
                        } else {
                            for (String pvplevelssetpermission: Config.getInstance().getLanguage().getStringList("PvPLevels.set.permission")) {
                                player.sendMessage(translateAlternateColorCodes('&', pvplevelssetpermission));
                            }
                        }
                    } else {
                        UnknownCommandSet = true;
                    }
                    if (args[0].equalsIgnoreCase("add")) {
                        if (player.hasPermission(Config.getInstance().getConfig().getString("Permissions.add"))) {
                            for (String pvplevelsaddusage : Config.getInstance().getLanguage().getStringList("PvPLevels.add.usage")) {
                                player.sendMessage(translateAlternateColorCodes('&', pvplevelsaddusage));
                            }
                        } else {
                            for (String pvplevelsaddpermission: Config.getInstance().getLanguage().getStringList("PvPLevels.add.permission")) {
                                player.sendMessage(translateAlternateColorCodes('&', pvplevelsaddpermission));
                            }
                        }
                    } else {
                        UnknownCommandAdd = true;
                    }
                    if (args[0].equalsIgnoreCase("remove")) {
                        if (player.hasPermission(Config.getInstance().getConfig().getString("Permissions.remove"))) {
                            for (String pvplevelsremoveusage : Config.getInstance().getLanguage().getStringList("PvPLevels.remove.usage")) {
                                player.sendMessage(translateAlternateColorCodes('&', pvplevelsremoveusage));
                            }
                        } else {
                            for (String pvplevelsremovepermission: Config.getInstance().getLanguage().getStringList("PvPLevels.remove.permission")) {
                                player.sendMessage(translateAlternateColorCodes('&', pvplevelsremovepermission));
                            }
                        }
                    } else {
                        UnknownCommandRemove = true;
                    }
                    if (UnknownCommandReload == true && UnknownCommandSet == true && UnknownCommandAdd == true && UnknownCommandRemove == true) {
                        for (String pvplevelsunknowncommand: Config.getInstance().getLanguage().getStringList("PvPLevels.unknowncommand")) {
                            player.sendMessage(translateAlternateColorCodes('&', pvplevelsunknowncommand));
                        }
                    }
                }
                // All three managers get the same four words in the same order, and this method
                // doesn't choose among them by args[0]; what each manager does with the first word
                // decides the result. The per-subcommand permission checks above are not made on
                // this path.
                if (args.length == 4) {
                    SetManager.getInstance().onSet(player, args[0], args[1], args[2], args[3]);
                    AddManager.getInstance().onAdd(player, args[0], args[1], args[2], args[3]);
                    RemoveManager.getInstance().onRemove(player, args[0], args[1], args[2], args[3]);
                }
                // Anything longer than four words gets only the too-many-arguments text and no
                // subcommand runs.
                if (args.length > 4) {
                    for (String pvplevelstoomanyargs: Config.getInstance().getLanguage().getStringList("PvPLevels.toomanyargs")) {
                        player.sendMessage(translateAlternateColorCodes('&', pvplevelstoomanyargs));
                    }
                    return true;
                }
            } else {
                // Console path: same layout as the player path, but with no permission checks at
                // any level, so reload and usage run directly for whoever holds the console.
                if (args.length == 0) {
                    for (String pvplevelshelp: Config.getInstance().getLanguage().getStringList("PvPLevels.help")) {
                        sender.sendMessage(translateAlternateColorCodes('&',pvplevelshelp));
                    }
                }
                if (args.length > 0 && args.length < 4) {
                    boolean UnknownCommandReload = false;
                    boolean UnknownCommandSet = false;
                    boolean UnknownCommandAdd = false;
                    boolean UnknownCommandRemove = false;
                    // Six flags instead of four because the console also accepts multiplier and
                    // booster; the unknown-command text needs all six to be true.
                    boolean UnknownCommandMultiplier = false;
                    boolean UnknownCommandBooster = false;
                    if (args[0].equalsIgnoreCase("reload")) {
                        Config.getInstance().reloadConfig();
                        Config.getInstance().reloadLanguage();
                        Config.getInstance().reloadLevels();
                        Config.getInstance().reloadShop();
                        for (String pvplevelsreloadmessage: Config.getInstance().getLanguage().getStringList("PvPLevels.reload.reloaded")) {
                            sender.sendMessage(translateAlternateColorCodes('&', pvplevelsreloadmessage));
                        }
                    } else {
                        UnknownCommandReload = true;
                    }
                    if (args[0].equalsIgnoreCase("set")) {
                        for (String pvplevelssetusage: Config.getInstance().getLanguage().getStringList("PvPLevels.set.usage")) {
                            sender.sendMessage(translateAlternateColorCodes('&', pvplevelssetusage));
                        }
                    } else {
                        UnknownCommandSet = true;
                    }
                    if (args[0].equalsIgnoreCase("add")) {
                        for (String pvplevelsaddusage: Config.getInstance().getLanguage().getStringList("PvPLevels.add.usage")) {
                            sender.sendMessage(translateAlternateColorCodes('&', pvplevelsaddusage));
                        }
                    } else {
                        UnknownCommandAdd = true;
                    }
                    if (args[0].equalsIgnoreCase("remove")) {
                        for (String pvplevelsremoveusage: Config.getInstance().getLanguage().getStringList("PvPLevels.remove.usage")) {
                            sender.sendMessage(translateAlternateColorCodes('&', pvplevelsremoveusage));
                        }
                    } else {
                        UnknownCommandRemove = true;
                    }
                    // Both need three words; with fewer the console is shown their usage.
                    if (args[0].equalsIgnoreCase("multiplier") && args.length < 3) {
                        // With ["multiplier", "x"] the length is 2, so only the usage text is
                        // sent; with ["multiplier", "x", "y"] onMultiplier gets all three words. A
                        // four-word multiplier call never gets here and goes to the four-word
                        // block below instead.
                        AddManager.getInstance().send(sender, "multiplier.usage");
                    } else if (args[0].equalsIgnoreCase("multiplier")) {
                        MultiplierManager.getInstance().onMultiplier(sender, args[0], args[1], args[2]);
                    } else {
                        UnknownCommandMultiplier = true;
                    }
                    // Booster follows the same split as multiplier: fewer than three words sends
                    // its usage text, exactly three calls onBooster.
                    if (args[0].equalsIgnoreCase("booster") && args.length < 3) {
                        AddManager.getInstance().send(sender, "booster.usage");
                    } else if (args[0].equalsIgnoreCase("booster")) {
                        BoosterManager.getInstance().onBooster(sender, args[0], args[1], args[2]);
                    } else {
                        UnknownCommandBooster = true;
                    }
                    if (UnknownCommandReload == true && UnknownCommandSet == true && UnknownCommandAdd == true && UnknownCommandRemove == true && UnknownCommandMultiplier == true && UnknownCommandBooster == true) {
                        for (String pvplevelsunknowncommand: Config.getInstance().getLanguage().getStringList("PvPLevels.unknowncommand")) {
                            sender.sendMessage(translateAlternateColorCodes('&', pvplevelsunknowncommand));
                        }
                    }
                }
                // Mirrors the player's four-word path but passes the plain sender, so the managers
                // here take a CommandSender rather than a Player.
                if (args.length == 4) {
                    SetManager.getInstance().onSet(sender, args[0], args[1], args[2], args[3]);
                    AddManager.getInstance().onAdd(sender, args[0], args[1], args[2], args[3]);
                    RemoveManager.getInstance().onRemove(sender, args[0], args[1], args[2], args[3]);
                }
                if (args.length > 4) {
                    for (String pvplevelstoomanyargs: Config.getInstance().getLanguage().getStringList("PvPLevels.toomanyargs")) {
                        sender.sendMessage(translateAlternateColorCodes('&', pvplevelstoomanyargs));
                    }
                    return true;
                }
            }
        }
        return true;
    }
}
