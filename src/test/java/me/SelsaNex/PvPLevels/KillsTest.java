/*
 * Drives player and creature kills through the runner and reads the results back with the pvpstats
 * command. The tests cover the killer's and victim's counters, random XP within the configured
 * range, level-ups, kill streaks, the per-session limit on one victim, and spawner creatures. Only
 * Steve gets the XP permissions, so kills by Alex show what happens without them.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class KillsTest extends ServerHarness {

    /**
     * Alex gets no XP permission, and the pig kill in the mob test relies on that.
     */
    void startWithSteveAndAlex() throws Exception {
        start();
        run("perm Steve pvplevels.xp.player", "perm Steve pvplevels.xp.mob", "perm Steve pvplevels.xp.animal", "join Steve", "join Alex");
    }

    /**
     * Parses "[spawned] <type> <id>" from the spawn output and returns the id, which mobkill then
     * takes in place of a creature type.
     */
    String spawn(String what) {
        Matcher id = Pattern.compile("\\[spawned\\] \\w+ (\\d+)").matcher(run("spawn " + what));
        assertTrue(id.find());
        return id.group(1);
    }

    @Test
    public void aPlayerKillGivesTheKillerAKillAndXpAndTheVictimADeath() throws Exception {
        startWithSteveAndAlex();
        run("pvplevels set xp Alex 4");
        // The hit before the kill makes Steve the killer of record for Alex's death.
        String killed = run("hit Steve Alex", "kill Alex Steve");
        Matcher message = Pattern.compile("\\[Steve\\] \\[PvPLevels\\] You killed Alex and you got (\\d) xp you need (\\d) xp to level 1\n").matcher(killed);
        assertTrue(killed, message.find());
        int xp = Integer.parseInt(message.group(1));
        // Level 1 needs 5 XP from 0. The base XP is between 1 and 3, so the message's "need" is 5
        // minus what was given; for example, 2 XP given leaves 3 needed.
        assertTrue(xp >= 1 && xp <= 3);
        assertEquals(5 - xp, Integer.parseInt(message.group(2)));
        assertEquals(xp, stat("Steve", "XP"));
        assertEquals(1, stat("Steve", "Kills"));
        assertEquals(1, stat("Alex", "Deaths"));
        Matcher lost = Pattern.compile("\\[Alex\\] \\[PvPLevels\\] You have lost (\\d) xp\n").matcher(killed);
        assertTrue(lost.find());
        // Alex started at 4 XP and loses the amount the loss message names; for example, losing 1
        // leaves 3.
        assertEquals(4 - Integer.parseInt(lost.group(1)), stat("Alex", "XP"));
        assertEquals(0, stat("Alex", "Kills"));
    }

    @Test
    public void enoughXpTakesTheKillerToTheNextLevel() throws Exception {
        startWithSteveAndAlex();
        // With min and max both 5, one kill gives exactly the 5 XP that level 1 needs.
        edit("config.yml", "Player.xp.min", 5);
        edit("config.yml", "Player.xp.max", 5);
        String killed = run("pvplevels reload", "hit Steve Alex", "kill Alex Steve");
        // A level-up runs the configured console command, messages Steve and broadcasts, and these
        // take the place of the usual "You killed" line.
        assertTrue(killed, killed.contains("[console ran] msg Steve Level 1\n[Steve] [PvPLevels] You have got to level 1\n[broadcast] [PvPLevels] Steve has got to level 1\n"));
        assertFalse(killed.contains("You killed"));
        assertEquals(1, stat("Steve", "Level"));
    }

    @Test
    public void theFifthKillInARowRunsTheKillStreakRewardsAndDeathOrQuitEndsIt() throws Exception {
        startWithSteveAndAlex();
        // The session limit is off, so every repeated kill of Alex keeps counting toward the
        // streak.
        edit("config.yml", "Player.kill.session.use", false);
        run("pvplevels reload", "kill Alex Steve", "kill Alex Steve", "kill Alex Steve");
        // The fourth kill in a row gives no streak message, and the fifth does.
        assertFalse(run("kill Alex Steve").contains("killstreak"));
        String fifth = run("kill Alex Steve");
        assertTrue(fifth, fifth.contains("[console ran] msg Steve You have a killstreak of 5!\n[Steve] [PvPLevels] You have got a killstreak of 5!\n[broadcast] [PvPLevels] Steve has got a killstreak of 5!\n"));
        // Steve's death ends his run, and the four kills after it bring the count to four.
        run("kill Steve", "kill Alex Steve", "kill Alex Steve", "kill Alex Steve", "kill Alex Steve");
        // If quitting did not reset the count, this kill would be the fifth and would show a
        // streak.
        assertFalse(run("quit Steve", "join Steve", "kill Alex Steve").contains("killstreak"));
        // Four kills after the rejoin's first kill make five, so the streak fires again.
        assertTrue(run("kill Alex Steve", "kill Alex Steve", "kill Alex Steve", "kill Alex Steve").contains("killstreak of 5"));
    }

    @Test
    public void onlyTwoKillsOfOneVictimCountInOneSession() throws Exception {
        startWithSteveAndAlex();
        run("hit Steve Alex", "kill Alex Steve", "hit Steve Alex", "kill Alex Steve");
        int xp = stat("Steve", "XP");
        // The third kill of the same victim in one session gives neither a kill nor XP.
        String third = run("hit Steve Alex", "kill Alex Steve");
        assertFalse(third, third.contains("You killed"));
        assertEquals(2, stat("Steve", "Kills"));
        assertEquals(xp, stat("Steve", "XP"));
        // Alex's death is still counted on the third kill, even though Steve gets no kill for it.
        assertEquals(3, stat("Alex", "Deaths"));
        // After 121 seconds the session window for Alex has passed, so a kill counts again.
        run("wait 121", "hit Steve Alex", "kill Alex Steve");
        assertEquals(3, stat("Steve", "Kills"));
    }

    @Test
    public void killingAMonsterOrAnAnimalGivesXp() throws Exception {
        startWithSteveAndAlex();
        // At most 3 + 1 XP, so no level-up replaces the kill messages.
        edit("config.yml", "Animal.xp.max", 1);
        run("pvplevels reload");
        // Zombie XP is 1 to 3, so 4 to 2 XP is still needed for level 1.
        assertTrue(run("mobkill Steve zombie").matches("(?s).*\\[Steve\\] \\[PvPLevels\\] You killed Zombie and you got [123] xp you need [234] xp to level 1\n.*"));
        int xp = stat("Steve", "XP");
        assertTrue(run("mobkill Steve cow").contains("[Steve] [PvPLevels] You killed Cow and you got "));
        assertTrue(stat("Steve", "XP") > xp);
        run("mobkill Alex pig");
        // Alex lacks pvplevels.xp.animal, so his pig kill gives him no XP.
        assertEquals(0, stat("Alex", "XP"));
    }

    @Test
    public void spawnerCreaturesGiveNoXpWhenConfigSaysSo() throws Exception {
        startWithSteveAndAlex();
        edit("config.yml", "Spawners.xp.mob", false);
        edit("config.yml", "Spawners.xp.animal", false);
        run("pvplevels reload");
        // Both creatures are spawned as spawner creatures, and each spawn call runs before run
        // gets its arguments. Since spawner XP is off for mobs and animals, Steve stays at 0.
        run("mobkill Steve " + spawn("zombie spawner"), "mobkill Steve " + spawn("sheep spawner"));
        assertEquals(0, stat("Steve", "XP"));
        // An ordinary zombie still pays, which shows that only the spawner flag stopped the XP.
        run("mobkill Steve " + spawn("zombie"));
        assertTrue(stat("Steve", "XP") > 0);
    }
}
