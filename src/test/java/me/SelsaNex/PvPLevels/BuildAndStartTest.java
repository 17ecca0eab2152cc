/*
 * Runs the plug-in in ServerHarness and checks start-up, commands, permissions, the join file,
 * stats output and chat, mainly through the exact reply text. start begins with an empty data
 * folder, so the first start writes every default file; restart keeps that folder.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class BuildAndStartTest extends ServerHarness {

    @Test
    public void firstStartWritesTheDefaultsAndARestartKeepsEdits() throws Exception {
        start();
        for (String name : new String[] {"config.yml", "language.yml", "levels.yml", "shop.yml"}) {
            // Each of the four defaults carries this marker, which proves SetupConfigs wrote all
            // of them.
            assertTrue(name, read(data(name)).contains("Version: 1.0 "));
        }
        assertEquals("262:0", YamlConfiguration.loadConfiguration(data("shop.yml")).getString("gui.1.nextpage.ID"));
        // After a restart config.yml already exists, so onEnable skips SetupConfigFile and the
        // edited prefix, with both placeholders filled in, must show in chat.
        edit("config.yml", "Prefix.prefix", "&b{pvplevels_player} says {pvplevels_text}");
        restart();
        assertTrue(run("join Steve", "chat Steve hi").contains("[chat] Steve says hi\n"));
    }

    @Test
    public void consoleCommands() throws Exception {
        start();
        // With no arguments the console gets the help list.
        assertTrue(run("pvplevels").contains("[console] ----------PvPLevels Help----------\n[console] /pvplevels set level/xp/kills/deaths <player> <number>\n"));
        // Reload must read language.yml again, so the edited line is the reply.
        edit("language.yml", "PvPLevels.reload.reloaded", java.util.Arrays.asList("&aRead again"));
        assertTrue(run("pvplevels reload").contains("[console] Read again\n"));
        assertTrue(run("pvplevels foo").contains("[console] [PvPLevels] Unknown command use /pvplevels for list of commands\n"));
        // Five arguments after the command are refused before any action is tried.
        assertTrue(run("pvplevels a b c d e").contains("[console] [PvPLevels] Too many args\n"));
    }

    @Test
    public void aPlayerNeedsThePermissions() throws Exception {
        start();
        run("join Steve");
        // Without pvplevels.use a player gets only the permission message.
        assertEquals("[Steve] [PvPLevels] You dont have permission to use this command!\n", run("as Steve pvplevels"));
        // Holding use does not allow reload; each action has its own permission.
        assertTrue(run("perm Steve pvplevels.use", "as Steve pvplevels reload").contains("[Steve] [PvPLevels] You dont have permission"));
        assertTrue(run("as Steve pvplevels").contains("[Steve] ----------PvPLevels Help----------"));
        assertTrue(run("as Steve pvpstats").contains("[Steve] [PvPLevels] You dont have permission"));
        // The refused set must leave XP at 0.
        assertTrue(run("as Steve pvplevels set xp Steve 5").contains("[Steve] [PvPLevels] You dont have permission"));
        assertEquals(0, stat("Steve", "XP"));
    }

    @Test
    public void joinWritesAPlayerFileAndLogsIt() throws Exception {
        start();
        String joined = run("join Steve");
        // A first join writes the player's file with all four stats at 0 and logs one line.
        assertTrue(joined, joined.contains("INFO: Inserted Default Values for Steve\n"));
        YamlConfiguration file = YamlConfiguration.loadConfiguration(data("players/" + uuid("Steve") + ".yml"));
        assertEquals("[kills, deaths, xp, level]", file.getKeys(false).toString());
        assertEquals(0, file.getInt("xp"));
        // The log holds exactly one line, in Log's timestamp format.
        assertTrue(read(data("log.txt")).matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d INFO: Inserted Default Values for Steve\n"));
        run("quit Steve");
        // The file already exists after a quit, so a second join inserts nothing.
        assertFalse(run("join Steve").contains("Inserted"));
    }

    @Test
    public void pvpstatsShowsTheStats() throws Exception {
        start();
        run("join Steve", "perm Steve pvplevels.pvpstats", "pvplevels set kills Steve 4");
        // The console may name any online player and gets all five lines.
        assertEquals("[console] ----------PvPLevels Stats----------\n[console] Name: Steve\n[console] Level: 0\n[console] XP: 0\n[console] Kills: 4\n[console] Deaths: 0\n", run("pvpstats Steve"));
        assertTrue(run("as Steve pvpstats").contains("[Steve] Kills: 4\n"));
        // With only pvplevels.pvpstats a player may see his own stats but not name a player, not
        // even himself.
        assertTrue(run("as Steve pvpstats Steve").contains("[Steve] [PvPLevels] You dont have permission"));
        assertEquals("[console] [PvPLevels] The player is not online!\n", run("pvpstats Nobody"));
        assertEquals("[console] [PvPLevels] /pvpstats <player>\n", run("pvpstats"));
    }

    @Test
    public void chatShowsTheLevelInThePrefix() throws Exception {
        start();
        run("join Steve", "pvplevels set level Steve 2");
        // The level goes into the chat prefix, and the percent sign in the message comes through
        // unchanged.
        assertEquals("[chat] [Lvl 2] Steve hello 100%\n", run("chat Steve hello 100%"));
    }

    @Test
    public void setChangesTheStoredValues() throws Exception {
        start();
        run("join Steve");
        assertTrue(run("pvplevels set xp Steve 12").contains("[console] [PvPLevels] Changed Steve´s xp to 12\n"));
        assertEquals(12, stat("Steve", "XP"));
        assertTrue(run("pvplevels set level Steve 9").contains("The number you have typed is not in the levels.yml!"));
        assertTrue(run("pvplevels set kills Steve x").contains("Not a number!"));
        // The minus sign is dropped, so -3 sets deaths to 3.
        assertTrue(run("pvplevels set deaths Steve -3").contains("Changed Steve´s deaths to 3"));
        assertTrue(run("pvplevels set xp Nobody 1").contains("The player is not online!"));
        // Setting level 2 also moves XP to that level's xp.min of 10.
        run("pvplevels set level Steve 2");
        assertEquals(2, stat("Steve", "Level"));
        assertEquals(10, stat("Steve", "XP"));
    }
}
