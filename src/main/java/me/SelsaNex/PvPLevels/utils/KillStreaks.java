package me.SelsaNex.PvPLevels.utils;

import me.SelsaNex.PvPLevels.PvPLevels;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

/**
 * Runs the rewards that config.yml lists under KillStreaks.list for the killer's current streak.
 */
public class KillStreaks {

    static KillStreaks instance = new KillStreaks();

    public static KillStreaks getInstance() {
        return instance;
    }

    /**
     * Called after the killer's streak was raised. Runs the commands (as the console), messages
     * (to the killer) and broadcast of KillStreaks.list.<streak>, each when its use flag is on.
     */
    public void onKillStreak(Player killer) {
        if (Config.getInstance().getConfig().getBoolean("KillStreaks.use") == false) {
            return;
        }
        String streak = "KillStreaks.list." + PvPLevels.instance.KillStreaks.get(killer.getUniqueId().toString());
        if (!Config.getInstance().getConfig().contains(streak)) {
            return;
        }
        if (Config.getInstance().getConfig().getBoolean(streak + ".commands.use") == true) {
            for (String Commands : Config.getInstance().getConfig().getStringList(streak + ".commands.list")) {
                PvPLevels.instance.getServer().dispatchCommand(PvPLevels.instance.getServer().getConsoleSender(), Commands.replace("{pvplevels_player}", killer.getName()));
            }
        }
        if (Config.getInstance().getConfig().getBoolean(streak + ".messages.use") == true) {
            for (String Messages : Config.getInstance().getConfig().getStringList(streak + ".messages.list")) {
                killer.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages).replace("{pvplevels_player}", killer.getName()));
            }
        }
        if (Config.getInstance().getConfig().getBoolean(streak + ".broadcast.use") == true) {
            for (String Broadcast : Config.getInstance().getConfig().getStringList(streak + ".broadcast.list")) {
                PvPLevels.instance.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', Broadcast).replace("{pvplevels_player}", killer.getName()));
            }
        }
    }
}
