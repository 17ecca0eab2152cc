/*
 * On join, sends the player the scoreboard and refreshes it, then prepares the player's stored
 * data in MySQL when MySQL.use is true, or in the player file otherwise.
 */
package me.SelsaNex.PvPLevels.events;

import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.scoreboard.ScoreboardManager;
import me.SelsaNex.PvPLevels.utils.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(final PlayerJoinEvent e) {
        // The scoreboard is sent before it is updated, and both happen before the player's data is
        // set up.
        ScoreboardManager.getInstance().sendScoreboard(e.getPlayer());
        ScoreboardManager.getInstance().updateScoreboard(e.getPlayer());
        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == true) {
            MySQL.getInstance().setupPlayerData(e.getPlayer());
        } else {
            PlayerFile.getInstance().SetupPlayerFile(e.getPlayer());
        }
    }
}
