/*
 * Handles a player death in three stages: an optional XP loss for the victim, kill-streak
 * bookkeeping, and then the death, kill and XP records. MySQL.use decides whether PlayerFile or
 * MySQL holds every count. WorldGuard.use decides whether isRegionInList must accept the victim
 * before a death is counted, and the killer before a kill is credited. When
 * Player.kill.session.use is on, a true result from KillSession.InKillSession for the victim and
 * killer blocks both the streak increase and the kill reward. The handler ends by refreshing the
 * scoreboards of both players.
 */
package me.SelsaNex.PvPLevels.events.player;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.commands.MultiplierManager;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.scoreboard.ScoreboardManager;
import me.SelsaNex.PvPLevels.utils.Config;
import me.SelsaNex.PvPLevels.utils.KillSession;
import me.SelsaNex.PvPLevels.utils.KillStreaks;
import me.SelsaNex.PvPLevels.utils.Manager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerMethods implements Listener {

    /**
     * Runs at HIGHEST priority. The victim's XP loss and streak reset happen whether or not
     * another player caused the death.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(PlayerDeathEvent e) {
        // The loss is rolled between Player.lose.xp.min and Player.lose.xp.max. It is taken only
        // if the victim would be left with more than zero XP.
        if (Config.getInstance().getConfig().getBoolean("Player.lose.xp.use") == true) {
            if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                int currentxp = PlayerFile.getInstance().CurrentXP(e.getEntity().getPlayer());
                int randomxplose = PvPLevels.instance.getRandom(Config.getInstance().getConfig().getInt("Player.lose.xp.min"), Config.getInstance().getConfig().getInt("Player.lose.xp.max"));
                int xpleft = currentxp - randomxplose;
                // Example: with 60 current XP and a roll of 20, xpleft is 40, so 20 is removed and
                // each message is sent. With 50 XP and a roll of 50, xpleft is 0, so nothing is
                // removed or sent. The loss never takes the whole balance.
                if (xpleft > 0) {
                    PlayerFile.getInstance().RemoveXP(e.getEntity().getPlayer(), randomxplose);
                    if (Config.getInstance().getConfig().getBoolean("Player.lose.messages.use") == true) {
                        for (String PlayerLoseMessages : Config.getInstance().getConfig().getStringList("Player.lose.messages.list")) {
                            // Each configured line has its '&' colour codes translated and
                            // {pvplevels_xp} replaced with the amount taken.
                            e.getEntity().getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', PlayerLoseMessages).replace("{pvplevels_xp}", String.valueOf(randomxplose)));
                        }
                    }
                }
            } else {
                // Same loss rule as the file branch, but reading and removing XP through MySQL.
                int currentxp = MySQL.getInstance().CurrentXP(e.getEntity().getPlayer());
                int randomxplose = PvPLevels.instance.getRandom(Config.getInstance().getConfig().getInt("Player.lose.xp.min"), Config.getInstance().getConfig().getInt("Player.lose.xp.max"));
                int xpleft = currentxp - randomxplose;
                if (xpleft > 0) {
                    MySQL.getInstance().RemoveXP(e.getEntity().getPlayer(), randomxplose);
                    if (Config.getInstance().getConfig().getBoolean("Player.lose.messages.use") == true) {
                        for (String PlayerLoseMessages : Config.getInstance().getConfig().getStringList("Player.lose.messages.list")) {
                            e.getEntity().getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', PlayerLoseMessages).replace("{pvplevels_xp}", String.valueOf(randomxplose)));


                        }
                    }
                }
            }
        }
/// KillStreak
        if (PvPLevels.instance.KillStreaks.containsKey(e.getEntity().getPlayer().getUniqueId().toString())) {
            // Any death clears the victim's streak, whether or not a player did the killing.
            PvPLevels.instance.KillStreaks.remove(e.getEntity().getPlayer().getUniqueId().toString());
        }


        if (e.getEntity().getKiller() != null) {
            if (Config.getInstance().getConfig().getBoolean("Player.kill.session.use") == true) {
                // With sessions on, a kill counts toward the streak only when InKillSession
                // returns false for this victim and killer pair.
                if (KillSession.getInstance().InKillSession(e.getEntity(), e.getEntity().getKiller()) == false) {
                    // An existing streak is raised by one before onKillStreak is called, so for
                    // example a streak of 3 is stored as 4 first.
                    if (PvPLevels.instance.KillStreaks.containsKey(e.getEntity().getKiller().getPlayer().getUniqueId().toString())) {
                        int currentkillstreak = PvPLevels.instance.KillStreaks.get(e.getEntity().getKiller().getPlayer().getUniqueId().toString());
                        PvPLevels.instance.KillStreaks.put(e.getEntity().getKiller().getPlayer().getUniqueId().toString(), currentkillstreak + 1);
                        KillStreaks.getInstance().onKillStreak(e.getEntity().getKiller().getPlayer());


                    }
///NY KILLSTREAK SI DEN ER NULL
                    if (PvPLevels.instance.KillStreaks.containsKey(e.getEntity().getKiller().getPlayer().getUniqueId().toString()) == false) {
                        // Reached only when the killer had no entry, because the increment above
                        // leaves the key in place. A first kill stores 1 without calling
                        // onKillStreak.
                        PvPLevels.instance.KillStreaks.put(e.getEntity().getKiller().getPlayer().getUniqueId().toString(), 1);


                    }
                }
            } else {

                // With sessions off, every player kill updates the killer's streak in the same two
                // steps.
                if (PvPLevels.instance.KillStreaks.containsKey(e.getEntity().getKiller().getPlayer().getUniqueId().toString())) {
                    int currentkillstreak = PvPLevels.instance.KillStreaks.get(e.getEntity().getKiller().getPlayer().getUniqueId().toString());
                    PvPLevels.instance.KillStreaks.put(e.getEntity().getKiller().getPlayer().getUniqueId().toString(), currentkillstreak + 1);
                    KillStreaks.getInstance().onKillStreak(e.getEntity().getKiller().getPlayer());


                }
///NY KILLSTREAK SI DEN ER NULL
                if (PvPLevels.instance.KillStreaks.containsKey(e.getEntity().getKiller().getPlayer().getUniqueId().toString()) == false) {
                    PvPLevels.instance.KillStreaks.put(e.getEntity().getKiller().getPlayer().getUniqueId().toString(), 1);


                }
            }
        }

        // Rolled between Player.xp.min and Player.xp.max and passed to MultiplierManager along
        // with the killer, which is null for a death without a killing player. The result is both
        // the XP added and the amount handed to the level-up call.
        int random = PvPLevels.instance.getRandom(Config.getInstance().getConfig().getInt("Player.xp.min"), Config.getInstance().getConfig().getInt("Player.xp.max"));
        random = MultiplierManager.getInstance().getXP(e.getEntity().getKiller(), random);


        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
            if (Config.getInstance().getConfig().getBoolean("WorldGuard.use") == false) {
                // Without WorldGuard, the victim's death is counted whether or not a player caused
                // it. The two branches differ only in whether kill rewards follow.
                if (e.getEntity().getKiller() == null) {
                    PlayerFile.getInstance().AddDeaths(e.getEntity().getPlayer(), 1);
                } else {

                    PlayerFile.getInstance().AddDeaths(e.getEntity().getPlayer(), 1);

                        if (Config.getInstance().getConfig().getBoolean("Player.kill.session.use") == true) {
                            // A kill inside a session gives the killer no kill, XP or level-up
                            // call. The victim's death has already been recorded above.
                            if (KillSession.getInstance().InKillSession(e.getEntity(), e.getEntity().getKiller()) == false) {
                                PlayerFile.getInstance().AddKills(e.getEntity().getKiller().getPlayer(), 1);

                                // Only the XP grant needs the Permissions.xp-player node. The kill
                                // count and level-up call run for every counted kill, and the
                                // level-up call gets the rolled amount even when none was added.
                                if ((e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-player"))) == true) {
                                    PlayerFile.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                                }

                                // The flags true, false, false set this call apart from the animal
                                // and mob handlers, and the victim's name is passed where those
                                // handlers pass the entity name.
                                Manager.getInstance().onLevelUpPlayerFile(e.getEntity().getKiller().getPlayer(), e.getEntity().getPlayer().getName(), random, true, false, false);
                            }
                        }else{
                            PlayerFile.getInstance().AddKills(e.getEntity().getKiller().getPlayer(), 1);

                            if ((e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-player"))) == true) {
                                PlayerFile.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                            }

                            Manager.getInstance().onLevelUpPlayerFile(e.getEntity().getKiller().getPlayer(), e.getEntity().getPlayer().getName(), random, true, false, false);

                        }
                    }


            } else {

                // With WorldGuard, the victim and the killer are checked separately. A victim
                // outside the listed regions gets no death, while a killer inside still gets the
                // kill, and the same holds the other way round.
                if (PvPLevels.instance.isRegionInList(e.getEntity().getPlayer()) == true) {
                    PlayerFile.getInstance().AddDeaths(e.getEntity().getPlayer(), 1);
                }

                if (e.getEntity().getKiller() != null) {
                    // Kill count, XP and level-up call are all skipped when isRegionInList rejects
                    // the killer.
                    if (PvPLevels.instance.isRegionInList(e.getEntity().getKiller().getPlayer()) == true) {

                        if (Config.getInstance().getConfig().getBoolean("Player.kill.session.use") == true) {
                            if (KillSession.getInstance().InKillSession(e.getEntity(), e.getEntity().getKiller()) == false) {
                                PlayerFile.getInstance().AddKills(e.getEntity().getKiller().getPlayer(), 1);

                                if ((e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-player"))) == true) {
                                    PlayerFile.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                                }

                                Manager.getInstance().onLevelUpPlayerFile(e.getEntity().getKiller().getPlayer(), e.getEntity().getPlayer().getName(), random, true, false, false);

                            }
                        }else{
                            PlayerFile.getInstance().AddKills(e.getEntity().getKiller().getPlayer(), 1);

                            if ((e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-player"))) == true) {
                                PlayerFile.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                            }

                            Manager.getInstance().onLevelUpPlayerFile(e.getEntity().getKiller().getPlayer(), e.getEntity().getPlayer().getName(), random, true, false, false);

                        }


                    }
                }


            }


        } else {

            // The MySQL tree mirrors the PlayerFile tree above step for step. Deaths, kills and XP
            // go through MySQL, and level-ups are reported through onLevelUpMySQL.
            if (Config.getInstance().getConfig().getBoolean("WorldGuard.use") == false) {
                if (e.getEntity().getKiller() == null) {
                    MySQL.getInstance().AddDeaths(e.getEntity().getPlayer(), 1);
                } else {


                    MySQL.getInstance().AddDeaths(e.getEntity().getPlayer(), 1);

                        if (Config.getInstance().getConfig().getBoolean("Player.kill.session.use") == true) {
                            if (KillSession.getInstance().InKillSession(e.getEntity(), e.getEntity().getKiller()) == false) {
                                MySQL.getInstance().AddKills(e.getEntity().getKiller().getPlayer(), 1);

                                if ((e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-player"))) == true) {
                                    MySQL.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                                }

                                Manager.getInstance().onLevelUpMySQL(e.getEntity().getKiller().getPlayer(), e.getEntity().getPlayer().getName(), random, true, false, false);

                            }
                        }else{
                            MySQL.getInstance().AddKills(e.getEntity().getKiller().getPlayer(), 1);

                            if ((e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-player"))) == true) {
                                MySQL.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                            }

                            Manager.getInstance().onLevelUpMySQL(e.getEntity().getKiller().getPlayer(), e.getEntity().getPlayer().getName(), random, true, false, false);

                        }


                    }


            } else {

                // As in the file branch, the death is recorded only when the victim passes
                // isRegionInList.
                if (PvPLevels.instance.isRegionInList(e.getEntity().getPlayer()) == true) {
                    MySQL.getInstance().AddDeaths(e.getEntity().getPlayer(), 1);
                }

                if (e.getEntity().getKiller() != null) {
                    if (PvPLevels.instance.isRegionInList(e.getEntity().getKiller().getPlayer()) == true) {

                        if (Config.getInstance().getConfig().getBoolean("Player.kill.session.use") == true) {
                            // The session rule is the same as elsewhere: inside a session the
                            // killer gets nothing, even within an accepted region.
                            if (KillSession.getInstance().InKillSession(e.getEntity(), e.getEntity().getKiller()) == false) {
                                MySQL.getInstance().AddKills(e.getEntity().getKiller().getPlayer(), 1);

                                if ((e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-player"))) == true) {
                                    MySQL.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                                }

                                Manager.getInstance().onLevelUpMySQL(e.getEntity().getKiller().getPlayer(), e.getEntity().getPlayer().getName(), random, true, false, false);

                            }
                        }else{
                            MySQL.getInstance().AddKills(e.getEntity().getKiller().getPlayer(), 1);

                            if ((e.getEntity().getKiller().getPlayer().hasPermission(Config.getInstance().getConfig().getString("Permissions.xp-player"))) == true) {
                                MySQL.getInstance().AddXP(e.getEntity().getKiller().getPlayer(), random);
                            }

                            Manager.getInstance().onLevelUpMySQL(e.getEntity().getKiller().getPlayer(), e.getEntity().getPlayer().getName(), random, true, false, false);

                        }


                    }
                }


            }


        }
        // The killer's scoreboard is refreshed after all of this handler's store writes, and only
        // when a killing player exists.
        if (e.getEntity().getKiller() != null) {
            ScoreboardManager.getInstance().updateScoreboard(e.getEntity().getKiller().getPlayer());
        }

        // The victim's scoreboard is refreshed on every death, including deaths with no killer.
        if (e.getEntity() != null) {
            ScoreboardManager.getInstance().updateScoreboard(e.getEntity().getPlayer());
        }


    }

}
