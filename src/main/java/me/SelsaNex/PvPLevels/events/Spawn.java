/*
 * Listens for creature spawns and, only for those whose reason is SPAWNER, adds the creature's
 * UUID string to one of two shared lists on the plug-in instance. The lists are kept per creature
 * kind, and each config flag is read at every spawn, so a changed and reloaded flag applies to
 * later spawns only.
 */
package me.SelsaNex.PvPLevels.events;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Config;

import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

/**
 * Notes creatures from spawners, whose kills give no XP when Spawners.xp.mob or
 * Spawners.xp.animal is false.
 */
public class Spawn implements Listener {

    @EventHandler
    public void onSpawn(final CreatureSpawnEvent e) {
        // Natural, egg, breeding and every other reason stop here.
        if (e.getSpawnReason() != SpawnReason.SPAWNER) {
            return;
        }
        // getBoolean gives false for a missing key, so without Spawners.xp.mob spawner monsters
        // are still marked.
        if (e.getEntity() instanceof Monster && Config.getInstance().getConfig().getBoolean("Spawners.xp.mob") == false) {
            PvPLevels.instance.SpawnersXPMob.add(e.getEntity().getUniqueId().toString());
        }
        // Checked on its own, not as an else, so each kind follows only its own flag.
        if (e.getEntity() instanceof Animals && Config.getInstance().getConfig().getBoolean("Spawners.xp.animal") == false) {
            PvPLevels.instance.SpawnersXPAnimal.add(e.getEntity().getUniqueId().toString());
        }
    }
}
