package me.SelsaNex.PvPLevels.commands;

import java.util.HashMap;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Config;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the console's "multiplier" command: from then on the XP an online player earns from
 * kills is multiplied by the number, until the server stops; 1 sets it back.
 */
public class MultiplierManager {

    static MultiplierManager instance = new MultiplierManager();

    public static MultiplierManager getInstance() {
        return instance;
    }

    /**
     * Multiplier per player UUID.
     */
    HashMap<String, Integer> multipliers = new HashMap<String, Integer>();

    public void onMultiplier(CommandSender sender, String action, String playerName, String value) {
        Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(playerName);
        if (PlayerTarget == null) {
            AddManager.getInstance().send(sender, "multiplier.notonline");
            return;
        }
        if (!PvPLevels.instance.isInt(value)) {
            AddManager.getInstance().send(sender, "multiplier.notnumber");
            return;
        }
        multipliers.put(PlayerTarget.getUniqueId().toString(), Integer.valueOf(value));
        for (String message : Config.getInstance().getLanguage().getStringList("PvPLevels.multiplier.set")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_multiplier}", value));
        }
    }

    /**
     * The XP a kill gives: the rolled amount times the killer's multiplier and the running booster.
     * With no killer the amount is not used, and comes back as it was.
     */
    public int getXP(Player killer, int xp) {
        if (killer == null) {
            return xp;
        }
        Integer multiplier = multipliers.get(killer.getUniqueId().toString());
        return xp * (multiplier == null ? 1 : multiplier) * BoosterManager.getInstance().booster;
    }
}
