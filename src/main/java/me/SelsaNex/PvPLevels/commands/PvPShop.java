/*
 * Opens the PvP shop GUI at page 1. A player running pvpshop with no words opens it for themselves
 * after a permission check, and the console opens it for the online player named as its single
 * word. Before each opening, any entry for that player's UUID string in the shop's pageID map is
 * removed. Other word counts do nothing, and the method always returns true.
 */
package me.SelsaNex.PvPLevels.commands;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.gui.Shop;
import me.SelsaNex.PvPLevels.utils.Config;

import static org.bukkit.ChatColor.translateAlternateColorCodes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PvPShop implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("pvpshop")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (args.length == 0) {
                    if (!player.getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.pvpshop"))) {
                        for (String pvppermission : Config.getInstance().getLanguage().getStringList("PvPShop.permission")) {
                            player.sendMessage(translateAlternateColorCodes('&', pvppermission));
                        }
                        return true;
                    }
                    // The key is the player's UUID as a string; dropping it before setup means the
                    // shop opens at page 1 without this player's earlier pageID entry.
                    if (Shop.getInstance().pageID.containsKey(player.getPlayer().getUniqueId().toString())) {
                        Shop.getInstance().pageID.remove(player.getPlayer().getUniqueId().toString());
                    }
                    Shop.getInstance().setup(player.getPlayer(), 1);
                }
            } else {
                if (args.length == 0) {
                    for (String consolepvpshopusage: Config.getInstance().getLanguage().getStringList("Console.pvpshop.usage")) {
                        sender.sendMessage(translateAlternateColorCodes('&', consolepvpshopusage));
                    }
                }
                if (args.length == 1) {
                    // getServer().getPlayer(String) returns null when no online player matches the
                    // name; in that case nothing is opened and the console gets no message.
                    Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(args[0]);
                    if (PlayerTarget != null) {
                        if (Shop.getInstance().pageID.containsKey(PlayerTarget.getPlayer().getUniqueId().toString())) {
                            Shop.getInstance().pageID.remove(PlayerTarget.getPlayer().getUniqueId().toString());
                        }
                        Shop.getInstance().setup(PlayerTarget.getPlayer(), 1);
                    }
                }
            }
        }
        return true;
    }
}
