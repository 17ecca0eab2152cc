/*
 * Keeps each player's PvP statistics (kills, deaths, xp and level) as four integer keys in a
 * per-player YAML file under the plugin data folder's players directory, named after the player's
 * UUID. Every accessor goes through getPlayerFile and loads the whole file. It then reads or
 * changes one key, and writers save the file straight back. No statistics are held in memory
 * between calls, so each call sees what the previous one saved. Save failures are caught and
 * written to the plugin log with their stack trace rather than thrown, so callers are not told
 * that a write failed.
 */
package me.SelsaNex.PvPLevels.data;

import java.io.File;
import java.io.IOException;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Log;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerFile {
    
    /**
     * Eagerly created shared instance. The class keeps no per-player fields, so one instance
     * serves every player.
     */
    static PlayerFile instance = new PlayerFile();
    public static PlayerFile getInstance() {
        return instance;
    }

    /**
     * Writes zero for all four keys only when the player's file does not exist yet, so calling it
     * on every join leaves existing statistics untouched. Loading a missing file yields an empty
     * configuration, which the four sets fill before the first save.
     */
    public void SetupPlayerFile(Player p) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        if(!playerFile.exists()) {
            FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
            playerData.set("kills", 0);
            playerData.set("deaths", 0);
            playerData.set("xp", 0);
            playerData.set("level", 0);
            try {
                playerData.save(playerFile);
                Log.getInstance().ToFile("INFO: Inserted Default Values for "+p.getName());
            } catch (IOException e) {
                // A failed save is only logged and the file stays missing, so the next call tries
                // to create it again.
                Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
            }
        }
    }

    /**
     * Read-modify-write: the stored count plus add, e.g. 5 stored kills with add 3 saves 8. A
     * missing file or key reads as 0, so this works even before SetupPlayerFile has run. A
     * negative add lowers the count, and the sum is plain int arithmetic with no clamping.
     */
    public void AddKills(Player p, int add) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        int current = playerData.getInt("kills");
        int set = current + add;
        playerData.set("kills", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Added "+add+" kills to "+p.getName());
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Same read-add-save cycle as AddKills, on the deaths key.
     */
    public void AddDeaths(Player p, int add) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        int current = playerData.getInt("deaths");
        int set = current + add;
        playerData.set("deaths", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Added "+add+" deaths to "+p.getName());
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Same cycle on the xp key; the level key is not touched here, even if the new xp would
     * warrant a change.
     */
    public void AddXP(Player p, int add) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        int current = playerData.getInt("xp");
        int set = current + add;
        playerData.set("xp", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Added "+add+" xp to "+p.getName());
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Same cycle on the level key; xp is left as it was.
     */
    public void AddLevel(Player p, int add) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        int current = playerData.getInt("level");
        int set = current + add;
        playerData.set("level", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Added "+add+" levels to "+p.getName());
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Subtracts with no floor, e.g. 2 stored kills with remove 5 saves -3. A negative remove adds
     * instead.
     */
    public void RemoveKills(Player p, int remove) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        int current = playerData.getInt("kills");
        int set = current - remove;
        playerData.set("kills", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Removed "+remove+" kills from "+p.getName());
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Same unfloored subtraction as RemoveKills, on the deaths key.
     */
    public void RemoveDeaths(Player p, int remove) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        int current = playerData.getInt("deaths");
        int set = current - remove;
        playerData.set("deaths", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Removed "+remove+" deaths from "+p.getName());
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Same unfloored subtraction, on the xp key.
     */
    public void RemoveXP(Player p, int remove) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        int current = playerData.getInt("xp");
        int set = current - remove;
        playerData.set("xp", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Removed "+remove+" xp from "+p.getName());
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Same unfloored subtraction, on the level key.
     */
    public void RemoveLevel(Player p, int remove) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        int current = playerData.getInt("level");
        int set = current - remove;
        playerData.set("level", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Removed "+remove+" levels from "+p.getName());
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Overwrites kills whatever the stored value is. The file is still loaded first so that the
     * other three keys are saved back unchanged instead of being dropped.
     */
    public void SetKills(Player p, int set) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        playerData.set("kills", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Changed "+p.getName()+" kills to "+set);
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Overwrites deaths, preserving the other keys through the same load-then-save.
     */
    public void SetDeaths(Player p, int set) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        playerData.set("deaths", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Changed "+p.getName()+" deaths to "+set);
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Overwrites xp, preserving the other keys through the same load-then-save.
     */
    public void SetXP(Player p, int set) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        playerData.set("xp", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Changed "+p.getName()+" xp to "+set);
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Overwrites level, preserving the other keys through the same load-then-save.
     */
    public void SetLevel(Player p, int set) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        playerData.set("level", set);
        try {
            playerData.save(playerFile);
            Log.getInstance().ToFile("INFO: Changed "+p.getName()+" level to "+set);
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: "+Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * Reads from disk on every call, so the value reflects the last completed save. A missing file
     * or key gives 0.
     */
    public int CurrentKills(Player p) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        return playerData.getInt("kills");
    }

    /**
     * Disk read of deaths, 0 when absent.
     */
    public int CurrentDeaths(Player p) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        return playerData.getInt("deaths");
    }

    /**
     * Disk read of xp, 0 when absent.
     */
    public int CurrentXP(Player p) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        return playerData.getInt("xp");
    }

    /**
     * Disk read of level, 0 when absent.
     */
    public int CurrentLevel(Player p) {
        File playerFile = getPlayerFile(p.getPlayer().getUniqueId().toString());
        FileConfiguration playerData = YamlConfiguration.loadConfiguration(playerFile);
        return playerData.getInt("level");
    }

    /**
     * Only builds the path <data folder>/players/<uuid>.yml without touching the disk, so the
     * players folder is not created here. Keying by UUID rather than name keeps a player's
     * statistics across name changes.
     */
    public File getPlayerFile(String playerUUID) {
        return new File(PvPLevels.instance.getDataFolder() + File.separator + "players", playerUUID+".yml");
    }
}
