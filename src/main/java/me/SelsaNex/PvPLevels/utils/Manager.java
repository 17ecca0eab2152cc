/*
 * Recomputes a player's level from their stored XP and reacts to the result, in two copies that
 * differ only in the store they use: one reads and writes through PlayerFile, the other through
 * MySQL. Both scan the Levels section of the levels config for a range that contains the XP. If
 * the level differs, they store it and then run that level's console commands, private messages
 * and broadcasts. If the level stays the same and a next level is configured, they instead send
 * progress messages chosen by the caller's Player, Mob and Animal flags. Callers reach both
 * methods through the shared instance from getInstance.
 */
package me.SelsaNex.PvPLevels.utils;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class Manager {

    /**
     * Created eagerly when the class loads, so getInstance returns this object from the first call
     * onward unless the field is reassigned.
     */
    static Manager instance = new Manager();

    public static Manager getInstance() {
        return instance;
    }

    /**
     * The level comes only from the XP already stored in PlayerFile, so any XP change must be
     * saved before this call. targetname and random appear only in the progress messages. A level
     * change and a progress message never happen in one call, because the progress branch needs
     * the level read at the start to equal the computed one.
     */
    public void onLevelUpPlayerFile(Player player, String targetname, Integer random, Boolean PlayerMessage, Boolean MobMessage, Boolean AnimalMessage) {
        int currentlevel = PlayerFile.getInstance().CurrentLevel(player.getPlayer());
        int currentxp = PlayerFile.getInstance().CurrentXP(player.getPlayer());
        // Built from the level read at the start, not the computed one; the progress branch only
        // runs if this next level has a config entry.
        int leveltomessagecheck = currentlevel + 1;
        // Stays 0 when no range contains the XP, and the level-change block below is then skipped;
        // a level keyed 0 is likewise never stored.
        int leveltoset = 0;
        // Only the direct children of Levels are visited, and a key must be numeric once its range
        // matches, or Integer.valueOf throws. Bounds are inclusive at both ends, and with
        // overlapping ranges the last matching key wins: with level 1 at 0..100 and level 2 at
        // 100..250, XP 100 matches both and ends on whichever is iterated later.
        for (String levelkey : Config.getInstance().getLevels().getConfigurationSection("Levels").getKeys(false)) {
            int min = Config.getInstance().getLevels().getInt("Levels."+ levelkey +".xp.min");
            int max = Config.getInstance().getLevels().getInt("Levels."+ levelkey +".xp.max");
            if (currentxp > min && currentxp < max) {
                leveltoset = Integer.valueOf(levelkey);
            }
            if (currentxp == min) {
                leveltoset = Integer.valueOf(levelkey);
            }
            if (currentxp == max) {
                leveltoset = Integer.valueOf(levelkey);
            }
        }
        // Fires on any difference, so XP that falls into a lower range also lowers the stored
        // level and runs the lower level's commands and messages.
        if (leveltoset != 0 && currentlevel != leveltoset) {
            PlayerFile.getInstance().SetLevel(player.getPlayer(), leveltoset);
            // Commands are dispatched as the console sender, so they run without the player's own
            // permissions.
            if (Config.getInstance().getLevels().getBoolean("Levels."+ leveltoset +".commands.use") == true) {
                for (String Commands : Config.getInstance().getLevels().getStringList("Levels."+ leveltoset +".commands.list")) {
                    // Stats are reread for every entry after SetLevel, so {pvplevels_level} shows
                    // the new level, not the one read at the start.
                    int level = PlayerFile.getInstance().CurrentLevel(player.getPlayer());
                    int xp = PlayerFile.getInstance().CurrentXP(player.getPlayer());
                    int kills = PlayerFile.getInstance().CurrentKills(player.getPlayer());
                    int deaths = PlayerFile.getInstance().CurrentDeaths(player.getPlayer());
                    PvPLevels.instance.getServer().dispatchCommand(PvPLevels.instance.getServer().getConsoleSender(), Commands.replace("{pvplevels_player}", player.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(level)).replace("{pvplevels_xp}", String.valueOf(xp)).replace("{pvplevels_kills}", String.valueOf(kills)).replace("{pvplevels_deaths}", String.valueOf(deaths)));
                }
            }
            if (Config.getInstance().getLevels().getBoolean("Levels."+ leveltoset +".messages.use") == true) {
                for (String Messages : Config.getInstance().getLevels().getStringList("Levels."+ leveltoset +".messages.list")) {
                    int level = PlayerFile.getInstance().CurrentLevel(player.getPlayer());
                    int xp = PlayerFile.getInstance().CurrentXP(player.getPlayer());
                    int kills = PlayerFile.getInstance().CurrentKills(player.getPlayer());
                    int deaths = PlayerFile.getInstance().CurrentDeaths(player.getPlayer());
                    // Colour codes are translated before the placeholders are replaced, so the
                    // substituted values are never colour-translated.
                    player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Messages).replace("{pvplevels_player}", player.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(level)).replace("{pvplevels_xp}", String.valueOf(xp)).replace("{pvplevels_kills}", String.valueOf(kills)).replace("{pvplevels_deaths}", String.valueOf(deaths)));
                }
            }
            // Sent through the server's broadcast rather than to this player alone, with the same
            // placeholders as the private messages.
            if (Config.getInstance().getLevels().getBoolean("Levels."+ leveltoset +".broadcast.use") == true) {
                for (String Broadcast : Config.getInstance().getLevels().getStringList("Levels."+ leveltoset +".broadcast.list")) {
                    int level = PlayerFile.getInstance().CurrentLevel(player.getPlayer());
                    int xp = PlayerFile.getInstance().CurrentXP(player.getPlayer());
                    int kills = PlayerFile.getInstance().CurrentKills(player.getPlayer());
                    int deaths = PlayerFile.getInstance().CurrentDeaths(player.getPlayer());
                    PvPLevels.instance.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', Broadcast).replace("{pvplevels_player}", player.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(level)).replace("{pvplevels_xp}", String.valueOf(xp)).replace("{pvplevels_kills}", String.valueOf(kills)).replace("{pvplevels_deaths}", String.valueOf(deaths)));
                }
            }
        }
        // Runs only when the level did not change and the old level plus one has a config entry,
        // so nothing is sent at the highest configured level. It also runs when no range matched
        // and the stored level is 0, provided Levels.1 exists.
        if (currentlevel == leveltoset && Config.getInstance().getLevels().contains("Levels."+ leveltomessagecheck)) {
            // Each flag is compared against Boolean.TRUE, so a null flag counts as false. Several
            // flags may be true at once, and each then sends its own list.
            if (PlayerMessage == Boolean.valueOf(true) && Config.getInstance().getConfig().getBoolean("Player.messages.use") == true) {
                for (String PlayerMessagesList : Config.getInstance().getConfig().getStringList("Player.messages.list")) {
                    int levelto = PlayerFile.getInstance().CurrentLevel(player.getPlayer()) + 1;
                    int min = Config.getInstance().getLevels().getInt("Levels."+ levelto +".xp.min");
                    // XP needed is the next level's minimum minus the XP read at the start: at
                    // level 2 with 150 XP and Levels.3.xp.min at 200, the message shows 50 and
                    // level 3.
                    int xpneeded = min - currentxp;
                    // Here {pvplevels_player} is filled with targetname, not the receiving player,
                    // and {pvplevels_xp} with random, not the stored XP.
                    player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', PlayerMessagesList).replace("{pvplevels_player}", targetname).replace("{pvplevels_xp}", String.valueOf(random)).replace("{pvplevels_xp_needed}", String.valueOf(xpneeded)).replace("{pvplevels_level_to}", String.valueOf(levelto)));
                }
            }
            if (MobMessage == Boolean.valueOf(true) && Config.getInstance().getConfig().getBoolean("Mob.messages.use") == true) {
                for (String MobMessagesList : Config.getInstance().getConfig().getStringList("Mob.messages.list")) {
                    int levelto = PlayerFile.getInstance().CurrentLevel(player.getPlayer()) + 1;
                    int min = Config.getInstance().getLevels().getInt("Levels."+ levelto +".xp.min");
                    int xpneeded = min - currentxp;
                    // Same as the player case, but targetname fills {pvplevels_mob} and the list
                    // comes from Mob.messages.
                    player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', MobMessagesList).replace("{pvplevels_mob}", targetname).replace("{pvplevels_xp}", String.valueOf(random)).replace("{pvplevels_xp_needed}", String.valueOf(xpneeded)).replace("{pvplevels_level_to}", String.valueOf(levelto)));
                }
            }
            if (AnimalMessage == Boolean.valueOf(true) && Config.getInstance().getConfig().getBoolean("Animal.messages.use") == true) {
                for (String AnimalMessagesList : Config.getInstance().getConfig().getStringList("Animal.messages.list")) {
                    int levelto = PlayerFile.getInstance().CurrentLevel(player.getPlayer()) + 1;
                    int min = Config.getInstance().getLevels().getInt("Levels."+ levelto +".xp.min");
                    int xpneeded = min - currentxp;
                    // Same as the player case, but targetname fills {pvplevels_animal} and the
                    // list comes from Animal.messages.
                    player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', AnimalMessagesList).replace("{pvplevels_animal}", targetname).replace("{pvplevels_xp}", String.valueOf(random)).replace("{pvplevels_xp_needed}", String.valueOf(xpneeded)).replace("{pvplevels_level_to}", String.valueOf(levelto)));
                }
            }
        }
    }

    /**
     * Follows the same steps, config keys and placeholders as onLevelUpPlayerFile, but every stat
     * read and the level write go through MySQL, so the change must already be stored there.
     */
    public void onLevelUpMySQL(Player player, String targetname, Integer random, Boolean PlayerMessage, Boolean MobMessage, Boolean AnimalMessage) {
        int currentlevel = MySQL.getInstance().CurrentLevel(player.getPlayer());
        int currentxp = MySQL.getInstance().CurrentXP(player.getPlayer());
        int leveltomessagecheck = currentlevel + 1;
        int leveltoset = 0;
        // Same inclusive-range scan as the PlayerFile copy: the last matching numeric key wins,
        // and no match leaves leveltoset at 0.
        for (String levelkey : Config.getInstance().getLevels().getConfigurationSection("Levels").getKeys(false)) {
            int min = Config.getInstance().getLevels().getInt("Levels."+ levelkey +".xp.min");
            int max = Config.getInstance().getLevels().getInt("Levels."+ levelkey +".xp.max");
            if (currentxp > min && currentxp < max) {
                leveltoset = Integer.valueOf(levelkey);
            }
            if (currentxp == min) {
                leveltoset = Integer.valueOf(levelkey);
            }
            if (currentxp == max) {
                leveltoset = Integer.valueOf(levelkey);
            }
        }
        if (leveltoset != 0 && currentlevel != leveltoset) {
            // Written before the reward lists run, so the reads inside the loops below return the
            // new level from MySQL.
            MySQL.getInstance().SetLevel(player.getPlayer(), leveltoset);
            if (Config.getInstance().getLevels().getBoolean("Levels."+ leveltoset +".commands.use") == true) {
                for (String Commands : Config.getInstance().getLevels().getStringList("Levels."+ leveltoset +".commands.list")) {
                    int level = MySQL.getInstance().CurrentLevel(player.getPlayer());
                    int xp = MySQL.getInstance().CurrentXP(player.getPlayer());
                    int kills = MySQL.getInstance().CurrentKills(player.getPlayer());
                    int deaths = MySQL.getInstance().CurrentDeaths(player.getPlayer());
                    PvPLevels.instance.getServer().dispatchCommand(PvPLevels.instance.getServer().getConsoleSender(), Commands.replace("{pvplevels_player}", player.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(level)).replace("{pvplevels_xp}", String.valueOf(xp)).replace("{pvplevels_kills}", String.valueOf(kills)).replace("{pvplevels_deaths}", String.valueOf(deaths)));
                }
            }
            if (Config.getInstance().getLevels().getBoolean("Levels."+ leveltoset +".messages.use") == true) {
                for (String Messages : Config.getInstance().getLevels().getStringList("Levels."+ leveltoset +".messages.list")) {
                    int level = MySQL.getInstance().CurrentLevel(player.getPlayer());
                    int xp = MySQL.getInstance().CurrentXP(player.getPlayer());
                    int kills = MySQL.getInstance().CurrentKills(player.getPlayer());
                    int deaths = MySQL.getInstance().CurrentDeaths(player.getPlayer());
                    player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Messages).replace("{pvplevels_player}", player.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(level)).replace("{pvplevels_xp}", String.valueOf(xp)).replace("{pvplevels_kills}", String.valueOf(kills)).replace("{pvplevels_deaths}", String.valueOf(deaths)));
                }
            }
            if (Config.getInstance().getLevels().getBoolean("Levels."+ leveltoset +".broadcast.use") == true) {
                for (String Broadcast : Config.getInstance().getLevels().getStringList("Levels."+ leveltoset +".broadcast.list")) {
                    int level = MySQL.getInstance().CurrentLevel(player.getPlayer());
                    int xp = MySQL.getInstance().CurrentXP(player.getPlayer());
                    int kills = MySQL.getInstance().CurrentKills(player.getPlayer());
                    int deaths = MySQL.getInstance().CurrentDeaths(player.getPlayer());
                    PvPLevels.instance.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', Broadcast).replace("{pvplevels_player}", player.getPlayer().getName()).replace("{pvplevels_level}", String.valueOf(level)).replace("{pvplevels_xp}", String.valueOf(xp)).replace("{pvplevels_kills}", String.valueOf(kills)).replace("{pvplevels_deaths}", String.valueOf(deaths)));
                }
            }
        }
        // Skipped whenever the level changed above, or when Levels has no entry for the old level
        // plus one.
        if (currentlevel == leveltoset && Config.getInstance().getLevels().contains("Levels."+ leveltomessagecheck)) {
            if (PlayerMessage == Boolean.valueOf(true) && Config.getInstance().getConfig().getBoolean("Player.messages.use") == true) {
                for (String PlayerMessagesList : Config.getInstance().getConfig().getStringList("Player.messages.list")) {
                    int levelto = MySQL.getInstance().CurrentLevel(player.getPlayer()) + 1;
                    int min = Config.getInstance().getLevels().getInt("Levels."+ levelto +".xp.min");
                    // Uses the XP read at the start, so with 80 XP and a next-level minimum of 100
                    // the message shows 20.
                    int xpneeded = min - currentxp;
                    player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', PlayerMessagesList).replace("{pvplevels_player}", targetname).replace("{pvplevels_xp}", String.valueOf(random)).replace("{pvplevels_xp_needed}", String.valueOf(xpneeded)).replace("{pvplevels_level_to}", String.valueOf(levelto)));
                }
            }
            if (MobMessage == Boolean.valueOf(true) && Config.getInstance().getConfig().getBoolean("Mob.messages.use") == true) {
                for (String MobMessagesList : Config.getInstance().getConfig().getStringList("Mob.messages.list")) {
                    int levelto = MySQL.getInstance().CurrentLevel(player.getPlayer()) + 1;
                    int min = Config.getInstance().getLevels().getInt("Levels."+ levelto +".xp.min");
                    int xpneeded = min - currentxp;
                    player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', MobMessagesList).replace("{pvplevels_mob}", targetname).replace("{pvplevels_xp}", String.valueOf(random)).replace("{pvplevels_xp_needed}", String.valueOf(xpneeded)).replace("{pvplevels_level_to}", String.valueOf(levelto)));
                }
            }
            if (AnimalMessage == Boolean.valueOf(true) && Config.getInstance().getConfig().getBoolean("Animal.messages.use") == true) {
                for (String AnimalMessagesList : Config.getInstance().getConfig().getStringList("Animal.messages.list")) {
                    int levelto = MySQL.getInstance().CurrentLevel(player.getPlayer()) + 1;
                    int min = Config.getInstance().getLevels().getInt("Levels."+ levelto +".xp.min");
                    int xpneeded = min - currentxp;
                    player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', AnimalMessagesList).replace("{pvplevels_animal}", targetname).replace("{pvplevels_xp}", String.valueOf(random)).replace("{pvplevels_xp_needed}", String.valueOf(xpneeded)).replace("{pvplevels_level_to}", String.valueOf(levelto)));
                }
            }
        }
    }
}
