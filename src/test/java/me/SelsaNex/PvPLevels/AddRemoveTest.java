/*
 * Drives the add and remove commands through ServerHarness: run feeds console or player input and
 * returns the replies, and stat reads a stored value back. Each test checks both the reply text
 * and the stored number, including the refusals that must leave values unchanged.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AddRemoveTest extends ServerHarness {

    @Test
    public void addAndRemoveXpKillsAndDeaths() throws Exception {
        start();
        // XP starts at 3, so adding 5 must give 8.
        run("join Steve", "pvplevels set xp Steve 3");
        assertTrue(run("pvplevels add xp Steve 5").contains("[console] [PvPLevels] Added 5 xp to Steve\n"));
        assertEquals(8, stat("Steve", "XP"));
        // For any type but level the minus sign is dropped, so -2 adds 2 kills.
        assertTrue(run("pvplevels add kills Steve -2").contains("[console] [PvPLevels] Added 2 kills to Steve\n"));
        assertEquals(2, stat("Steve", "Kills"));
        // 3 is more than the 2 kills held, so the request is refused and kills stay at 2.
        assertTrue(run("pvplevels remove kills Steve 3").contains("[console] [PvPLevels] The player does not have so many kills\n"));
        assertEquals(2, stat("Steve", "Kills"));
        // XP is 8 at this point, so 9 is too many.
        assertTrue(run("pvplevels remove xp Steve 9").contains("The player does not have so many xp"));
        run("pvplevels add deaths Steve 1");
        assertTrue(run("pvplevels remove deaths Steve 1").contains("[console] [PvPLevels] Removed 1 deaths from Steve\n"));
        assertEquals(0, stat("Steve", "Deaths"));
        assertTrue(run("pvplevels add xp Nobody 5").contains("The player is not online!"));
        assertTrue(run("pvplevels add xp Steve five").contains("Not a number!"));
    }

    @Test
    public void addAndRemoveLevelsWithinLevelsYml() throws Exception {
        start();
        // Level 1 plus 2 is 3, and XP then becomes levels.yml's xp.min for level 3, which the
        // defaults make 15; removing 1 gives level 2 with an xp.min of 10.
        run("join Steve", "pvplevels set level Steve 1");
        assertTrue(run("pvplevels add level Steve 2").contains("[console] [PvPLevels] Added 2 level´s to Steve\n"));
        assertEquals(3, stat("Steve", "Level"));
        assertEquals(15, stat("Steve", "XP"));
        // 3 plus 9 is 12, which is not a key in levels.yml.
        assertTrue(run("pvplevels add level Steve 9").contains("The number you have typed is not in the levels.yml!"));
        assertTrue(run("pvplevels remove level Steve 1").contains("Removed 1 level´s from Steve"));
        assertEquals(2, stat("Steve", "Level"));
        assertEquals(10, stat("Steve", "XP"));
        // 2 minus 2 is 0, which the test expects to be absent from levels.yml, so the level stays
        // at 2.
        assertTrue(run("pvplevels remove level Steve 2").contains("not in the levels.yml"));
        assertEquals(2, stat("Steve", "Level"));
    }

    @Test
    public void eachActionChecksOnlyItsOwnPermission() throws Exception {
        start();
        // Alex holds only use and add, and onChange checks Permissions.<word>, so only the add is
        // allowed and Steve's XP stays 1.
        run("perm Alex pvplevels.use", "perm Alex pvplevels.add", "join Alex", "join Steve");
        String added = run("as Alex pvplevels add xp Steve 1");
        assertFalse(added, added.contains("permission"));
        assertTrue(added.contains("[Alex] [PvPLevels] Added 1 xp to Steve"));
        assertTrue(run("as Alex pvplevels remove xp Steve 1").contains("[Alex] [PvPLevels] You dont have permission to use this command!"));
        assertTrue(run("as Alex pvplevels set xp Steve 7").contains("[Alex] [PvPLevels] You dont have permission to use this command!"));
        assertEquals(1, stat("Steve", "XP"));
    }
}
