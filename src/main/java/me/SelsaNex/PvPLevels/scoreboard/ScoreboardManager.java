package me.SelsaNex.PvPLevels.scoreboard;

import java.util.List;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Config;
import me.SelsaNex.PvPLevels.utils.PvPLevelsAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The sidebar that shows a player's stats, laid out by Scoreboard.title and Scoreboard.list.
 */
public class ScoreboardManager {

    static ScoreboardManager instance = new ScoreboardManager();

    public static ScoreboardManager getInstance() {
        return instance;
    }

    PvPLevelsAPI api = new PvPLevelsAPI();

    /**
     * Gives the player a sidebar of his own when Scoreboard.use is on and he holds
     * Permissions.scoreboard.
     */
    public void sendScoreboard(Player player) {
        if (Config.getInstance().getConfig().getBoolean("Scoreboard.use") == true && player.hasPermission(Config.getInstance().getConfig().getString("Permissions.scoreboard"))) {
            Scoreboard scoreboard = PvPLevels.instance.getServer().getScoreboardManager().getNewScoreboard();
            scoreboard.registerNewObjective("pvplevels", "dummy").setDisplaySlot(DisplaySlot.SIDEBAR);
            player.setScoreboard(scoreboard);
        }
    }

    /**
     * Writes the current stats into the player's sidebar, if he has one.
     */
    public void updateScoreboard(Player player) {
        Objective objective = player.getScoreboard().getObjective("pvplevels");
        if (objective == null) {
            return;
        }
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Config.getInstance().getConfig().getString("Scoreboard.title")));
        for (String entry : objective.getScoreboard().getEntries()) {
            objective.getScoreboard().resetScores(entry);
        }
        List<String> lines = Config.getInstance().getConfig().getStringList("Scoreboard.list");
        for (int i = 0; i < lines.size(); i++) {
            String line = ChatColor.translateAlternateColorCodes('&', lines.get(i)).replace("{pvplevels_player}", player.getName()).replace("{pvplevels_level}", String.valueOf(api.CurrentLevel(player))).replace("{pvplevels_xp}", String.valueOf(api.CurrentXP(player))).replace("{pvplevels_kills}", String.valueOf(api.CurrentKills(player))).replace("{pvplevels_deaths}", String.valueOf(api.CurrentDeaths(player)));
            // A sidebar shows each entry once, so an invisible colour code per line number keeps
            // equal lines (the blank ones) apart. The top line gets the highest score.
            objective.getScore(line + String.valueOf(i).replaceAll("(.)", ChatColor.COLOR_CHAR + "$1")).setScore(lines.size() - i);
        }
    }
}
