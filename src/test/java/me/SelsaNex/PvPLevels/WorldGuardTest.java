/*
 * Checks that with WorldGuard.use on, kills, deaths and creature XP count only for a player
 * standing in a listed region. The killer and victim are each judged by their own position, and a
 * region that exists but is not listed does not count.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorldGuardTest extends ServerHarness {

    @Test
    public void killsAndDeathsCountOnlyInsideListedRegions() throws Exception {
        start();
        edit("config.yml", "WorldGuard.use", true);
        run("pvplevels reload", "perm Steve pvplevels.xp.player", "perm Steve pvplevels.xp.mob", "join Steve", "join Alex",
                "region region1 0 0 0 10 10 10", "tp Steve 5 5 5", "tp Alex 50 5 5", "hit Steve Alex", "kill Alex Steve");
        assertEquals(1, stat("Steve", "Kills"));
        assertTrue(stat("Steve", "XP") > 0);
        assertEquals(0, stat("Alex", "Deaths"));
        // With Alex also inside region1, the death counts as well.
        run("tp Alex 2 2 2", "hit Steve Alex", "kill Alex Steve");
        assertEquals(2, stat("Steve", "Kills"));
        assertEquals(1, stat("Alex", "Deaths"));
        // arena contains Steve, yet his kill does not count, because only listed regions do.
        run("region arena 100 0 0 110 10 10", "tp Steve 105 5 5", "hit Steve Alex", "kill Alex Steve");
        assertEquals(2, stat("Steve", "Kills"));
        int xp = stat("Steve", "XP");
        // Outside every region, a zombie kill gives no XP.
        run("tp Steve 50 5 5", "mobkill Steve zombie");
        assertEquals(xp, stat("Steve", "XP"));
        run("tp Steve 1 1 1", "mobkill Steve zombie");
        assertTrue(stat("Steve", "XP") > xp);
    }
}
