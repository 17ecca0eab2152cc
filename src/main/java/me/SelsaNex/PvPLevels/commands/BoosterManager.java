package me.SelsaNex.PvPLevels.commands;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Config;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Handles the console's "booster" command: for the given seconds every player's XP from kills is
 * multiplied by the number. A new booster replaces the running one.
 */
public class BoosterManager {

    static BoosterManager instance = new BoosterManager();

    public static BoosterManager getInstance() {
        return instance;
    }

    /**
     * 1 while no booster runs.
     */
    int booster = 1;
    BukkitTask task;

    public void onBooster(CommandSender sender, String action, String value, String time) {
        if (!PvPLevels.instance.isInt(value) || !PvPLevels.instance.isInt(time)) {
            AddManager.getInstance().send(sender, "booster.notnumber");
            return;
        }
        if (task != null) {
            task.cancel();
        }
        booster = Integer.valueOf(value);
        task = new BukkitRunnable() {
            public void run() {
                booster = 1;
                task = null;
            }
        }.runTaskLater(PvPLevels.instance, 20L * Integer.valueOf(time));
        for (String message : Config.getInstance().getLanguage().getStringList("PvPLevels.booster.set")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message).replace("{pvplevels_booster}", value).replace("{pvplevels_time}", time));
        }
    }
}
