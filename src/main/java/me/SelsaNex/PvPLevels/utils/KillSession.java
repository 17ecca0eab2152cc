package me.SelsaNex.PvPLevels.utils;

import java.util.HashMap;

import me.SelsaNex.PvPLevels.PvPLevels;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Limits how many kills of one victim by one killer count in one session: Player.kill.session.int
 * kills within Player.kill.session.time seconds of the pair's first counted kill.
 */
public class KillSession {

    static KillSession instance = new KillSession();

    public static KillSession getInstance() {
        return instance;
    }

    /**
     * Kills counted in the running session, per killer and victim UUID.
     */
    HashMap<String, Integer> sessionkills = new HashMap<String, Integer>();
    /**
     * The answer given for the pair's last death, for the second question about the same death.
     */
    HashMap<String, Boolean> lastanswer = new HashMap<String, Boolean>();

    /**
     * True when this kill must not count. PlayerMethods asks twice about one death; the kill is
     * counted on the question that finds the victim's first-attacker entry, which is then removed,
     * and the other question gets the same answer.
     */
    public boolean InKillSession(Player victim, Player killer) {
        final String pair = killer.getUniqueId().toString() + victim.getUniqueId().toString();
        if (PvPLevels.instance.killsessionattack.containsKey(victim.getName())) {
            PvPLevels.instance.killsessionattack.remove(victim.getName());
            int kills = sessionkills.containsKey(pair) ? sessionkills.get(pair) + 1 : 1;
            sessionkills.put(pair, kills);
            if (kills == 1) {
                new BukkitRunnable() {
                    public void run() {
                        sessionkills.remove(pair);
                        lastanswer.remove(pair);
                    }
                }.runTaskLater(PvPLevels.instance, 20L * Config.getInstance().getConfig().getInt("Player.kill.session.time"));
            }
            lastanswer.put(pair, kills > Config.getInstance().getConfig().getInt("Player.kill.session.int"));
        }
        return lastanswer.containsKey(pair) && lastanswer.get(pair);
    }
}
