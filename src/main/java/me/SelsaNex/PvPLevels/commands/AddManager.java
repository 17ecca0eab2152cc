package me.SelsaNex.PvPLevels.commands;

import java.util.Arrays;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.scoreboard.ScoreboardManager;
import me.SelsaNex.PvPLevels.utils.Config;
import me.SelsaNex.PvPLevels.utils.PvPLevelsAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the "add" command that raises a player's level, kills, deaths or XP, in the store that
 * MySQL.use picks. RemoveManager lowers them through the same steps.
 */
public class AddManager {

    static AddManager instance = new AddManager();

    public static AddManager getInstance() {
        return instance;
    }

    PvPLevelsAPI api = new PvPLevelsAPI();

    public void onAdd(CommandSender sender, String action, String type, String playerName, String value) {
        if (action.equalsIgnoreCase("add")) {
            onChange(sender, "add", type, playerName, value);
        }
    }

    /**
     * Runs SetManager's checks in its order: permission, online, full name, number. A level must
     * end on a key of levels.yml, and XP is then set to that level's xp.min. "remove" refuses to
     * take more xp, kills or deaths than the player has. Replies come from PvPLevels.<word>.
     */
    void onChange(CommandSender sender, String word, String type, String playerName, String value) {
        if (!sender.hasPermission(Config.getInstance().getConfig().getString("Permissions." + word))) {
            send(sender, word + ".permission");
            return;
        }
        type = type.toLowerCase();
        if (!Arrays.asList("level", "xp", "kills", "deaths").contains(type)) {
            return;
        }
        Player PlayerTarget = PvPLevels.instance.getServer().getPlayer(playerName);
        if (PlayerTarget == null) {
            send(sender, word + ".notonline");
            return;
        }
        if (!playerName.equalsIgnoreCase(PlayerTarget.getName())) {
            return;
        }
        if (!PvPLevels.instance.isInt(value)) {
            send(sender, word + ".notnumber");
            return;
        }
        boolean remove = word.equals("remove");
        if (!type.equals("level")) {
            value = value.replace("-", "");
        }
        int number = Integer.valueOf(value);
        if (type.equals("level")) {
            int level = api.CurrentLevel(PlayerTarget) + (remove ? -number : number);
            if (!Config.getInstance().getLevels().getConfigurationSection("Levels").getKeys(false).contains(String.valueOf(level))) {
                send(sender, word + ".notfound");
                return;
            }
            if (remove) {
                api.RemoveLevel(PlayerTarget, number);
            } else {
                api.AddLevel(PlayerTarget, number);
            }
            // As set level does, XP goes to the level's minimum, or the next kill derives the old
            // level back from XP.
            api.SetXP(PlayerTarget, Config.getInstance().getLevels().getInt("Levels." + level + ".xp.min"));
        } else {
            int current = type.equals("xp") ? api.CurrentXP(PlayerTarget) : type.equals("kills") ? api.CurrentKills(PlayerTarget) : api.CurrentDeaths(PlayerTarget);
            if (remove && number > current) {
                send(sender, word + ".donthave" + type);
                return;
            }
            if (type.equals("xp") && remove) {
                api.RemoveXP(PlayerTarget, number);
            } else if (type.equals("xp")) {
                api.AddXP(PlayerTarget, number);
            } else if (type.equals("kills") && remove) {
                api.RemoveKills(PlayerTarget, number);
            } else if (type.equals("kills")) {
                api.AddKills(PlayerTarget, number);
            } else if (remove) {
                api.RemoveDeaths(PlayerTarget, number);
            } else {
                api.AddDeaths(PlayerTarget, number);
            }
        }
        for (String message : Config.getInstance().getLanguage().getStringList("PvPLevels." + word + "." + type)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message).replace("{pvplevels_player}", PlayerTarget.getName()).replace("{pvplevels_" + type + (remove ? "_removed}" : "_added}"), value));
        }
        ScoreboardManager.getInstance().updateScoreboard(PlayerTarget.getPlayer());
    }

    void send(CommandSender sender, String message) {
        for (String line : Config.getInstance().getLanguage().getStringList("PvPLevels." + message)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
        }
    }
}
