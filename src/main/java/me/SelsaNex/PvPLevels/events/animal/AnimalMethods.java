/*
 * Gives XP to a player who kills a hostile mob, for every entity death the server reports. The
 * amount is rolled from Mob.xp.min and Mob.xp.max and passed through MultiplierManager for the
 * killer. One of four branches then runs, chosen by the MySQL.use and WorldGuard.use settings: XP
 * goes to either the PlayerFile store or the MySQL store, and the matching Manager level-up method
 * is told about the kill. Any death with a killing player ends with that player's scoreboard being
 * refreshed.
 */
package me.SelsaNex.PvPLevels.events.animal;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.commands.MultiplierManager;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.scoreboard.ScoreboardManager;
import me.SelsaNex.PvPLevels.utils.Config;
import me.SelsaNex.PvPLevels.utils.Manager;

import org.bukkit.entity.Animals;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class AnimalMethods implements Listener {

    /**
     * Runs at HIGHEST priority. The XP roll happens before any filtering, so it is computed even
     * for deaths that return early or are not animals.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onAnimal(EntityDeathEvent e) {
        int random = PvPLevels.instance.getRandom(Config.getInstance().getConfig().getInt("Animal.xp.min"), Config.getInstance().getConfig().getInt("Animal.xp.max"));
        // The killer can still be null at this point, because the null check comes after this
        // line. Whatever getXP returns replaces the roll and is used for both the XP grant and the
        // level-up call.
        random = MultiplierManager.getInstance().getXP(e.getEntity().getKiller(), random);

        // A death without a killing player stops here, so it gets neither XP nor a scoreboard
        // refresh.
        if (e.getEntity().getKiller() == null) {
            return;
        }
        if(e.getEntity() == null) {
            return;
        }

        // Non-animal deaths skip all XP handling but still reach the scoreboard refresh at the
        // end.
        if(e.getEntity() instanceof Animals){

            if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                if (Config.getInstance().getConfig().getBoolean("WorldGuard.use") == false) {

                    // An entity whose UUID string is listed in SpawnersXPAnimal gives no XP. The
                    // level-up call below still runs for it.
                    if (PvPLevels.instance.SpawnersXPAnimal.contains(e.getEntity().getUniqueId().toString()) == false) {
                        if (e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-animal")) == true) {
                            PlayerFile.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                        }

                    }

                    // Called with the rolled amount whether or not XP was added. The trailing
                    // flags are false, false, true, which is the pattern that sets this handler
                    // apart from the mob and player handlers.
                    Manager.getInstance().onLevelUpPlayerFile(e.getEntity().getKiller().getPlayer(), e.getEntity().getName(), random, false, false, true);

                } else {


                    // With WorldGuard.use on, nothing is added or reported unless isRegionInList
                    // accepts the killer.
                    if (e.getEntity().getKiller() != null && PvPLevels.instance.isRegionInList(e.getEntity().getKiller().getPlayer()) == true) {
                        if (PvPLevels.instance.SpawnersXPAnimal.contains(e.getEntity().getUniqueId().toString()) == false) {
                            if (e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-animal")) == true) {
                                PlayerFile.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                            }

                        }

                        Manager.getInstance().onLevelUpPlayerFile(e.getEntity().getKiller().getPlayer(), e.getEntity().getName(), random, false, false, true);
                    }

                }
            } else {

                // Repeats the PlayerFile logic step for step, but writes through MySQL.AddXP and
                // reports through onLevelUpMySQL.
                if (Config.getInstance().getConfig().getBoolean("WorldGuard.use") == false) {

                    if (PvPLevels.instance.SpawnersXPAnimal.contains(e.getEntity().getUniqueId().toString()) == false) {
                        if (e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-animal")) == true) {
                            MySQL.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                        }

                    }

                    Manager.getInstance().onLevelUpMySQL(e.getEntity().getKiller().getPlayer(), e.getEntity().getName(), random, false, false, true);

                } else {

                    if (e.getEntity().getKiller() != null && PvPLevels.instance.isRegionInList(e.getEntity().getKiller().getPlayer()) == true) {
                        if (PvPLevels.instance.SpawnersXPAnimal.contains(e.getEntity().getUniqueId().toString()) == false) {
                            if (e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-animal")) == true) {
                                MySQL.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                            }
                        }

                        Manager.getInstance().onLevelUpMySQL(e.getEntity().getKiller().getPlayer(), e.getEntity().getName(), random, false, false, true);
                    }

                }
            }

        }

        if (e.getEntity().getKiller() != null) {
            ScoreboardManager.getInstance().updateScoreboard(e.getEntity().getKiller().getPlayer());
        }
    }
}
