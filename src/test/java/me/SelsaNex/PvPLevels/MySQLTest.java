/*
 * Runs the plug-in with MySQL storage and checks each player's row in the players table directly
 * over JDBC. The checks cover row creation on join, writes after kills and stat commands, reading
 * back after a restart, reconnecting after the database drops the plug-in's connection, and a
 * server that keeps running when it cannot connect.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Runs against the MariaDB that stubs/mariadb.sh starts, with config.yml's MySQL defaults.
 */
public class MySQLTest extends ServerHarness {

    /**
     * MySQL.use is read at start, so the server restarts after the edit. The rows are deleted
     * afterwards by offline UUID, so each test begins with no rows for Steve or Alex.
     */
    void startOnMySQL() throws Exception {
        start();
        edit("config.yml", "MySQL.use", true);
        restart();
        try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/testdatabase", "user", "password");
                PreparedStatement delete = db.prepareStatement("DELETE FROM players WHERE uuid IN (?, ?)")) {
            delete.setString(1, uuid("Steve"));
            delete.setString(2, uuid("Alex"));
            delete.executeUpdate();
        }
    }

    /**
     * The player's row as "kills deaths xp level".
     */
    String row(String name) throws Exception {
        // Returns "none" when the player has no row, so a missing row and an all-zero row can be
        // told apart.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/testdatabase", "user", "password");
                PreparedStatement select = db.prepareStatement("SELECT kills, deaths, xp, level FROM players WHERE uuid = ?")) {
            select.setString(1, uuid(name));
            ResultSet row = select.executeQuery();
            return row.next() ? row.getInt(1) + " " + row.getInt(2) + " " + row.getInt(3) + " " + row.getInt(4) : "none";
        }
    }

    @Test
    public void statsAreReadAndWrittenInThePlayersRow() throws Exception {
        startOnMySQL();
        assertTrue(read(data("log.txt")).contains("INFO: Connection Successful"));
        run("op Steve", "join Steve", "join Alex");
        // Joining creates the row with all four values at zero.
        assertEquals("0 0 0 0", row("Steve"));
        run("hit Steve Alex", "kill Alex Steve");
        // Only kills and deaths are compared, because the XP from the kill is random.
        assertEquals("1 0", row("Steve").substring(0, 3));
        // Alex had no XP to lose, so his XP stays 0 and only his deaths rise.
        assertEquals("0 1 0 0", row("Alex"));
        run("pvplevels set xp Steve 12", "pvplevels add kills Steve 2", "pvplevels set level Steve 2", "pvplevels set xp Steve 12");
        // Kills 1 + 2 = 3, deaths 0, XP 12 from the last set, level 2.
        assertEquals("3 0 12 2", row("Steve"));
        assertEquals(12, stat("Steve", "XP"));
        // The sidebar, chat format and placeholder all show the same values that the row holds.
        assertTrue(run("board Steve").contains("[board] Kills: 3\n"));
        assertEquals("[chat] [Lvl 2] Steve hi\n", run("chat Steve hi"));
        assertEquals("[placeholder] 2 3\n", run("placeholder Steve %pvplevels_level% %pvplevels_kills%"));
        // After the restart Steve's stats come back from the row, and the row is unchanged.
        restart();
        run("join Steve");
        assertEquals(3, stat("Steve", "Kills"));
        assertEquals("3 0 12 2", row("Steve"));
    }

    @Test
    public void aConnectionTheServerClosedIsOpenedAgain() throws Exception {
        startOnMySQL();
        run("join Steve");
        // Kills every connection of the same database user except this one, which includes the
        // plug-in's, so its next write has to open a new connection.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/testdatabase", "user", "password");
                ResultSet others = db.createStatement().executeQuery("SELECT ID FROM information_schema.PROCESSLIST WHERE USER = 'user' AND ID <> CONNECTION_ID()");
                PreparedStatement kill = db.prepareStatement("KILL ?")) {
            while (others.next()) {
                kill.setLong(1, others.getLong(1));
                kill.execute();
            }
        }
        run("pvplevels set xp Steve 12");
        // The row holds the new XP, which shows the write went through after the reconnect.
        assertEquals("0 0 12 0", row("Steve"));
    }

    @Test
    public void aFailedConnectionIsLoggedAndTheServerGoesOn() throws Exception {
        start();
        edit("config.yml", "MySQL.use", true);
        // Port 1 makes the connection fail. The failure is logged with a DEBUG line, and commands
        // still answer.
        edit("config.yml", "MySQL.port", 1);
        restart();
        assertTrue(read(data("log.txt")).contains("DEBUG: "));
        assertTrue(run("pvplevels").contains("[console] ----------PvPLevels Help----------"));
    }
}
