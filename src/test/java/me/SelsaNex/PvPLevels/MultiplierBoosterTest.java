/*
 * Checks that a player's XP multiplier and the server-wide timed booster scale the XP from kills,
 * and that bad arguments get an error or usage reply. Every kill is fixed at 1 base XP, so the
 * stat equals the product of the factors and the tests can assert exact sums.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MultiplierBoosterTest extends ServerHarness {

    /**
     * Setting min and max to 1 makes each player or mob kill worth exactly 1 base XP. Turning off
     * XP loss keeps the victim's stat out of the picture.
     */
    void startWithFixedXp() throws Exception {
        start();
        edit("config.yml", "Mob.xp.min", 1);
        edit("config.yml", "Mob.xp.max", 1);
        edit("config.yml", "Player.xp.min", 1);
        edit("config.yml", "Player.xp.max", 1);
        edit("config.yml", "Player.lose.xp.use", false);
        run("pvplevels reload", "perm Steve pvplevels.xp.mob", "perm Steve pvplevels.xp.player", "join Steve", "join Alex");
    }

    @Test
    public void aPlayersMultiplierMultipliesHisXpFromKills() throws Exception {
        startWithFixedXp();
        assertTrue(run("pvplevels multiplier Steve 3").contains("[console] [PvPLevels] Changed Steve´s xp multiplier to 3\n"));
        // 1 base × 3 = 3 XP, which leaves 2 of the 5 needed for level 1.
        assertTrue(run("mobkill Steve zombie").contains("[Steve] [PvPLevels] You killed Zombie and you got 3 xp you need 2 xp to level 1\n"));
        assertEquals(3, stat("Steve", "XP"));
        // With the multiplier back at 1, the next zombie adds 1, giving 3 + 1 = 4.
        run("pvplevels multiplier Steve 1", "mobkill Steve zombie");
        assertEquals(4, stat("Steve", "XP"));
    }

    @Test
    public void aBoosterMultipliesEveryonesXpUntilItEnds() throws Exception {
        startWithFixedXp();
        assertTrue(run("pvplevels booster 2 60").contains("[console] [PvPLevels] All xp from kills is multiplied by 2 for 60 seconds\n"));
        run("pvplevels multiplier Steve 3", "hit Steve Alex", "kill Alex Steve");
        // Booster and multiplier stack: 1 base × 2 × 3 = 6.
        assertEquals(6, stat("Steve", "XP"));
        // After 61 seconds the 60-second booster has ended, so with the multiplier at 1 the zombie
        // adds just 1, giving 6 + 1 = 7.
        run("wait 61", "pvplevels multiplier Steve 1", "mobkill Steve zombie");
        assertEquals(7, stat("Steve", "XP"));
    }

    @Test
    public void repliesForABadPlayerOrNumber() throws Exception {
        startWithFixedXp();
        assertTrue(run("pvplevels multiplier Nobody 2").contains("[console] [PvPLevels] The player is not online!\n"));
        assertTrue(run("pvplevels multiplier Steve x").contains("Not a number!"));
        assertTrue(run("pvplevels booster x 60").contains("[console] [PvPLevels] Not a number!\n"));
        assertEquals("[console] [PvPLevels] Usage: /pvplevels multiplier <player> <number>\n", run("pvplevels multiplier"));
        assertEquals("[console] [PvPLevels] Usage: /pvplevels booster <number> <seconds>\n", run("pvplevels booster 2"));
        // The rejected commands left no multiplier and no booster in place, so the zombie gives
        // only its base 1 XP.
        run("mobkill Steve zombie");
        assertEquals(1, stat("Steve", "XP"));
    }
}
