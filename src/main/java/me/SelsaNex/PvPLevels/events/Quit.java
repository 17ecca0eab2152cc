/*
 * When KillStreaks.use is true, removes the leaving player's entry, keyed by UUID string, from the
 * plugin's KillStreaks map, so no streak is held for a player once they leave.
 */
package me.SelsaNex.PvPLevels.events;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {

    @EventHandler
    public void onQuit(final PlayerQuitEvent e) {
        if (Config.getInstance().getConfig().getBoolean("KillStreaks.use") == true) {
            if (PvPLevels.instance.KillStreaks.containsKey(e.getPlayer().getUniqueId().toString())) {
                PvPLevels.instance.KillStreaks.remove(e.getPlayer().getUniqueId().toString());
            }
        }
    }
}
