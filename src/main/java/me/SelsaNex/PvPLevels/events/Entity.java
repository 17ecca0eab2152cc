/*
 * Records which player first hit each player, for kill sessions. When Player.kill.session.use is
 * true and both sides of an uncancelled damage event are players, the attacker's name is stored in
 * killsessionattack under the defender's name.
 */
package me.SelsaNex.PvPLevels.events;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Config;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Entity implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntity(final EntityDamageByEntityEvent e) {
        if (Config.getInstance().getConfig().getBoolean("Player.kill.session.use") == true && e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
            final Player defender = (Player)e.getEntity();
            final Player attacker = (Player)e.getDamager();
            // An existing entry is kept, so later hits by other players do not replace the first
            // attacker.
            if (!PvPLevels.instance.killsessionattack.containsKey(defender.getName())) {
                PvPLevels.instance.killsessionattack.put(defender.getName(), attacker.getName());
            }
        }
    }
}
