// Stand-in of the Bukkit API: a player.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);
}
