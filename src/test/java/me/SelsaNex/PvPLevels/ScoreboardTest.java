/*
 * Checks the per-player sidebar: its lines and their order, that it follows stat changes and
 * kills, and that it is absent without op or when Scoreboard.use is off.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoreboardTest extends ServerHarness {

    @Test
    public void theSidebarShowsTheStatsAndFollowsThem() throws Exception {
        start();
        // Opping both players gives them the permission the sidebar needs; the second test shows
        // that a non-op gets none.
        run("op Steve", "op Alex", "join Steve", "join Alex");
        // Each stat line is followed by a blank entry, and the title comes first.
        assertEquals("[board] PvPLevels\n[board]  \n[board] Name: Steve\n[board]  \n[board] Level: 0\n[board]  \n[board] XP: 0\n[board]  \n[board] Kills: 0\n[board]  \n[board] Deaths: 0\n[board]  \n", run("board Steve"));
        run("pvplevels set xp Steve 12");
        assertTrue(run("board Steve").contains("[board] XP: 12\n"));
        run("hit Steve Alex", "kill Alex Steve");
        assertTrue(run("board Steve").contains("[board] Kills: 1\n"));
        assertTrue(run("board Alex").contains("[board] Deaths: 1\n"));
    }

    @Test
    public void noSidebarWithoutThePermissionOrWithScoreboardOff() throws Exception {
        start();
        run("join Steve");
        // Steve joined without op, so he gets no sidebar.
        assertEquals("[board] none\n", run("board Steve"));
        edit("config.yml", "Scoreboard.use", false);
        run("pvplevels reload", "op Alex", "join Alex");
        assertEquals("[board] none\n", run("board Alex"));
    }
}
