/*
 * Gives XP to a player who kills a hostile mob, using the same flow as the animal handler but with
 * the Mob config keys, the SpawnersXPMob list and the Permissions.xp-mob node. For each death the
 * amount is rolled, adjusted by MultiplierManager for the killer, and routed by MySQL.use and
 * WorldGuard.use to the matching store and Manager level-up method. The killer's scoreboard is
 * then refreshed.
 */
package me.SelsaNex.PvPLevels.events.mob;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.commands.MultiplierManager;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.scoreboard.ScoreboardManager;
import me.SelsaNex.PvPLevels.utils.Config;
import me.SelsaNex.PvPLevels.utils.Manager;

import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class MobMethods implements Listener {

    /**
     * Receives every entity death. The XP is rolled and multiplied before the killer and
     * entity-type checks, so that work also happens for deaths that are later ignored.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onMob(EntityDeathEvent e) {
        int random = PvPLevels.instance.getRandom(Config.getInstance().getConfig().getInt("Mob.xp.min"), Config.getInstance().getConfig().getInt("Mob.xp.max"));
        // MultiplierManager.getXP gets the killer before the null check below, and its result
        // becomes the amount used for both the XP grant and the level-up call.
        random = MultiplierManager.getInstance().getXP(e.getEntity().getKiller(), random);

        // Deaths without a killing player return here, which skips the scoreboard refresh as well.
        if (e.getEntity().getKiller() == null) {
            return;
        }
        if(e.getEntity() == null) {
            return;
        }

        // Only Monster entities earn XP. Other deaths that have a killer fall through to the
        // scoreboard refresh.
        if(e.getEntity() instanceof Monster){

            if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                if (Config.getInstance().getConfig().getBoolean("WorldGuard.use") == false) {

                    // Mobs whose UUID string appears in SpawnersXPMob add no XP.
                    if (PvPLevels.instance.SpawnersXPMob.contains(e.getEntity().getUniqueId().toString()) == false) {
                        // The permission only gates the XP grant. Kills without the permission
                        // still reach the level-up call.
                        if (e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-mob")) == true) {
                            PlayerFile.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                        }

                    }

                    // Receives the amount even when none was added. The flags false, true, false
                    // are what tell this call apart from the animal and player handlers.
                    Manager.getInstance().onLevelUpPlayerFile(e.getEntity().getKiller().getPlayer(), e.getEntity().getName(), random, false, true, false);

                } else {


                    // Under WorldGuard, the killer must pass isRegionInList, or both the XP and
                    // the level-up call are skipped.
                    if (e.getEntity().getKiller() != null && PvPLevels.instance.isRegionInList(e.getEntity().getKiller().getPlayer()) == true) {
                        if (PvPLevels.instance.SpawnersXPMob.contains(e.getEntity().getUniqueId().toString()) == false) {
                            if (e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-mob")) == true) {
                                PlayerFile.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                            }

                        }

                        Manager.getInstance().onLevelUpPlayerFile(e.getEntity().getKiller().getPlayer(), e.getEntity().getName(), random, false, true, false);
                    }

                }
            } else {

                // The MySQL side mirrors the file side, using MySQL.AddXP and onLevelUpMySQL.
                if (Config.getInstance().getConfig().getBoolean("WorldGuard.use") == false) {

                    if (PvPLevels.instance.SpawnersXPMob.contains(e.getEntity().getUniqueId().toString()) == false) {
                        if (e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-mob")) == true) {
                            MySQL.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                        }

                    }

                    Manager.getInstance().onLevelUpMySQL(e.getEntity().getKiller().getPlayer(), e.getEntity().getName(), random, false, true, false);

                } else {

                    if (e.getEntity().getKiller() != null && PvPLevels.instance.isRegionInList(e.getEntity().getKiller().getPlayer()) == true) {
                        if (PvPLevels.instance.SpawnersXPMob.contains(e.getEntity().getUniqueId().toString()) == false) {
                            if (e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-mob")) == true) {
                                MySQL.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                            }
                        }

                        Manager.getInstance().onLevelUpMySQL(e.getEntity().getKiller().getPlayer(), e.getEntity().getName(), random, false, true, false);
                    }

                }
            }

        }

        if (e.getEntity().getKiller() != null) {
            ScoreboardManager.getInstance().updateScoreboard(e.getEntity().getKiller().getPlayer());
        }
    }
}
