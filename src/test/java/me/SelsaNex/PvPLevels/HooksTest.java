/*
 * Checks the text the plug-in gives to the placeholder, FeatherBoard and chat-format hooks. Each
 * test first sets Steve's four stats by console commands so the expected strings are exact. A
 * config edit only shows after pvplevels reload.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HooksTest extends ServerHarness {

    /**
     * Known stats: level 1, XP 7, kills 2, deaths 3.
     */
    void startWithStats() throws Exception {
        start();
        run("join Steve", "pvplevels set level Steve 1", "pvplevels set xp Steve 7", "pvplevels set kills Steve 2", "pvplevels set deaths Steve 3");
    }

    @Test
    public void placeholderApiFillsTheFourStats() throws Exception {
        startWithStats();
        // Only the four stat names are filled; the unknown %pvplevels_other% comes back exactly as
        // typed.
        assertEquals("[placeholder] Level 1, XP 7, kills 2, deaths 3, %pvplevels_other%\n",
                run("placeholder Steve Level %pvplevels_level%, XP %pvplevels_xp%, kills %pvplevels_kills%, deaths %pvplevels_deaths%, %pvplevels_other%"));
        // With the XP placeholder switched off, %pvplevels_xp% stays raw while the level is still
        // filled.
        edit("config.yml", "API.placeholderapi.xp.use", false);
        run("pvplevels reload");
        assertEquals("[placeholder] 1 %pvplevels_xp%\n", run("placeholder Steve %pvplevels_level% %pvplevels_xp%"));
    }

    @Test
    public void featherBoardPlaceholders() throws Exception {
        startWithStats();
        assertEquals("[featherboard] 2\n", run("featherboard Steve pvplevels_kills"));
        assertEquals("[featherboard] 3\n", run("featherboard Steve pvplevels_deaths"));
    }

    @Test
    public void essentialsChatFormatGetsTheLevel() throws Exception {
        startWithStats();
        edit("config.yml", "Prefix.use", false);
        run("pvplevels reload");
        // With Prefix.use false the level tag goes into the message after the name; with it true
        // the tag comes before the name.
        assertEquals("[chat] <Steve> [Lvl 1] hi\n", run("chat Steve hi"));
        edit("config.yml", "Prefix.use", true);
        run("pvplevels reload");
        assertEquals("[chat] [Lvl 1] Steve hi\n", run("chat Steve hi"));
    }
}
