/*
 * Stores each player's PvP counters (kills, deaths, xp and level) in a MySQL table, through one
 * shared instance and one shared JDBC connection. SetupDatabase must run first: on a Bukkit async
 * task it opens the connection and creates the table. setupPlayerData then inserts a zero row for
 * a player. The Add, Remove and Set methods depend on that row, because each one reads the whole
 * row and writes it back with REPLACE INTO, while the Current methods read one column. Each data
 * method holds the instance lock across its read and write, and SQL errors go to the log instead
 * of the caller.
 */
package me.SelsaNex.PvPLevels.data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Config;
import me.SelsaNex.PvPLevels.utils.Log;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Keeps kills, deaths, xp and level for each player in one MySQL row keyed by the player's UUID.
 * The methods after createTable go through getConnection, which opens it again once it is lost.
 */
public class MySQL {

	/**
	 * Created eagerly when the class loads, so every caller of getInstance shares this object, its
	 * lock and its connection.
	 */
	static MySQL instance = new MySQL();
	
	public static MySQL getInstance() {
		return instance;
	}
	
	/**
	 * The one connection used by every query. It stays null until the first open succeeds, and it
	 * is replaced only by openConnection.
	 */
	public Connection connection;
	
	public void SetupDatabase() {
		// The task runs off the server's main thread, so the connection timeout and table creation
		// do not stall the game. The connection opens before createTable runs, although
		// createTable would also open it through getConnection.
		BukkitRunnable r = new BukkitRunnable() {
			public void run() {
				try {
					openConnection();
					createTable();
				} catch (ClassNotFoundException e) {
					Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(e));
				} catch (SQLException e) {
					Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(e));
				}
			}
		};
		r.runTaskAsynchronously(PvPLevels.instance);
	}
	
	public void openConnection() throws SQLException, ClassNotFoundException {
		// Fast path that skips the lock when a live connection already exists. isValid asks the
		// server, so a connection that the server has closed is opened again.
		if (connection != null && connection.isValid(2)) {
			return;
		}
		synchronized (this) {
			// Checked again under the lock because another thread may have opened the connection
			// while this one waited. Without the second check, two threads could each open a
			// connection and one would overwrite the other in the field.
			if (connection != null && connection.isValid(2)) {
				return;
			}
			try {
				// Loads the MySQL driver class so that DriverManager can find it for the
				// jdbc:mysql URL. If the class is missing, the exception lands in the catch below.
				Class.forName("com.mysql.jdbc.Driver");
				String host = Config.getInstance().getConfig().getString("MySQL.host");
				int port = Config.getInstance().getConfig().getInt("MySQL.port");
				String database = Config.getInstance().getConfig().getString("MySQL.database");
				String username = Config.getInstance().getConfig().getString("MySQL.username");
				String password = Config.getInstance().getConfig().getString("MySQL.password");
				connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
				Log.getInstance().ToFile("INFO: Connection Successful");
			} catch (Exception e) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(e));
			}
		}
	}
	
	/**
	 * The connection, opened again first when it was never opened or has been lost. With none, an
	 * SQLException goes to the caller's catch, which logs it.
	 */
	Connection getConnection() throws SQLException {
		try {
			openConnection();
		} catch (ClassNotFoundException e) {
			Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(e));
		}
		if (connection == null) {
			throw new SQLException("No connection to the database");
		}
		return connection;
	}
	
	public void createTable() {
		try {
			Statement statement = getConnection().createStatement();
			// IF NOT EXISTS makes repeated setup runs keep existing rows. The uuid column is the
			// primary key, so each UUID has at most one row, and REPLACE INTO relies on that key.
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS `players` (`uuid` varchar(50) PRIMARY KEY, `kills` int(255), `deaths` int(255), `xp` int(255), `level` int(255));");
			statement.close();
		} catch (SQLException e) {
			Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(e));
		}
	}
	
	public void setupPlayerData(Player player) {
		// getConnection is called while this lock is held, and the synchronized block inside
		// openConnection re-enters the same monitor, so the thread does not block on itself.
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				// Inserts only when no row exists yet, so calling this again for a known player
				// changes nothing and logs nothing.
				if (!res.next()) {
					// MySQL accepts VALUE for VALUES and turns the quoted '0' strings into ints,
					// so a new row starts at 0 kills, 0 deaths, 0 xp and level 0.
					statement.executeUpdate("INSERT INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + 0 + "', '0', '0', '0');");
					res.close();
					Log.getInstance().ToFile("INFO: Inserted Default Values for " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Adds to the kills column and keeps the other three columns as they were read. If the player
	 * has no row, nothing is written or logged, so setupPlayerData must have run for this player
	 * first.
	 */
	public void AddKills(Player player, int add) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				// The WHERE clause matches the primary key, so there is at most one row, and a
				// single next() call reads it.
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");
					// The addition is plain int arithmetic. For example, stored kills of 3 with
					// add 2 writes 5, and a negative add lowers the count.
					int set = currentkills + add;
					// REPLACE INTO deletes the row with the same uuid and inserts a new one, so
					// every column has to be supplied. That is why all four values were read
					// before this write. Holding the lock between the SELECT and the REPLACE stops
					// two calls on this instance from both reading 3 and both writing 5.
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + set + "', '" + currentdeaths + "', '" + currentxp + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Added " + add + " kills to " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Same read-then-replace pattern as AddKills, but it changes only the deaths column.
	 */
	public void AddDeaths(Player player, int add) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");
					// For example, stored deaths of 4 with add 1 writes 5, while kills, xp and
					// level are written back unchanged.
					int set = currentdeaths + add;
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + set + "', '" + currentxp + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Added " + add + " deaths to " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Adds to xp only. No level is recalculated here; level changes only through the Level
	 * methods.
	 */
	public void AddXP(Player player, int add) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");
					int set = currentxp + add;
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + currentdeaths + "', '" + set + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Added " + add + " xp to " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Adds to the level column and leaves xp as stored.
	 */
	public void AddLevel(Player player, int add) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");
					int set = currentlevel + add;
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + currentdeaths + "', '" + currentxp + "', '" + set + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Added " + add + " levels to " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Subtracts from kills with the same read-then-replace pattern as the Add methods, and also
	 * does nothing when the player has no row.
	 */
	public void RemoveKills(Player player, int remove) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");
					// No lower bound is applied. For example, stored kills of 3 minus 5 writes -2.
					int set = currentkills - remove;
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + set + "', '" + currentdeaths + "', '" + currentxp + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Removed " + remove + " kills from " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Subtracts from deaths. As with kills, the result may be negative, because nothing clamps it.
	 */
	public void RemoveDeaths(Player player, int remove) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");
					int set = currentdeaths - remove;
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + set + "', '" + currentxp + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Removed " + remove + " deaths from " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Subtracts from xp only, with no check against the current level.
	 */
	public void RemoveXP(Player player, int remove) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");
					int set = currentxp - remove;
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + currentdeaths + "', '" + set + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Removed " + remove + " xp from " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Subtracts from level. For example, level 2 minus 3 stores -1.
	 */
	public void RemoveLevel(Player player, int remove) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");
					int set = currentlevel - remove;
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + currentdeaths + "', '" + currentxp + "', '" + set + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Removed " + remove + " levels from " + player.getName());
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Overwrites kills with the given value rather than adding to it, but it still reads the row
	 * first so REPLACE INTO can rewrite the other three columns.
	 */
	public void SetKills(Player player, int set) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					// The stored kills value is ignored, and the new value replaces it as given,
					// zero or negative included.
					int currentkills = set;
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");																
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + currentdeaths + "', '" + currentxp + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Changed " + player.getName() + " kills to " + set);
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Overwrites deaths and carries kills, xp and level over from the row just read.
	 */
	public void SetDeaths(Player player, int set) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = set;
					int currentxp = res.getInt("xp");
					int currentlevel = res.getInt("level");																
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + currentdeaths + "', '" + currentxp + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Changed " + player.getName() + " deaths to " + set);
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Overwrites xp and carries the other columns over. It does nothing when the player has no
	 * row.
	 */
	public void SetXP(Player player, int set) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = set;
					int currentlevel = res.getInt("level");																
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + currentdeaths + "', '" + currentxp + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Changed " + player.getName() + " xp to " + set);
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Overwrites level and carries kills, deaths and xp over from the row just read.
	 */
	public void SetLevel(Player player, int set) {
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					int currentkills = res.getInt("kills");
					int currentdeaths = res.getInt("deaths");
					int currentxp = res.getInt("xp");
					int currentlevel = set;																
					statement.executeUpdate("REPLACE INTO `players` (`uuid`, `kills`, `deaths`, `xp`, `level`) VALUE ('" + player.getPlayer().getUniqueId().toString() + "', '" + currentkills + "', '" + currentdeaths + "', '" + currentxp + "', '" + currentlevel + "');");
					res.close();
					Log.getInstance().ToFile("INFO: Changed " + player.getName() + " level to " + set);
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
	}
	
	/**
	 * Returns the stored kills. When there is no row, no connection or an SQL error, the result is
	 * 0, which callers cannot tell apart from a stored 0.
	 */
	public int CurrentKills(Player player) {
		int get = 0;
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					get = res.getInt("kills");																
					res.close();
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
		// The return sits outside the try so that the default of 0 is also returned after a logged
		// exception.
		return get;
	}
	
	/**
	 * Reads deaths with the same defaults as CurrentKills: 0 for a missing row or a failed query.
	 */
	public int CurrentDeaths(Player player) {
		int get = 0;
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					get = res.getInt("deaths");																
					res.close();
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
		return get;
	}
	
	/**
	 * Reads xp. A player never passed to setupPlayerData reads as 0 here.
	 */
	public int CurrentXP(Player player) {
		int get = 0;
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					get = res.getInt("xp");																
					res.close();
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
		return get;
	}
	
	/**
	 * Reads level, and falls back to 0 in the same cases as the other Current methods.
	 */
	public int CurrentLevel(Player player) {
		int get = 0;
		synchronized (this) {
			try {
				Statement statement = getConnection().createStatement();
				ResultSet res = statement.executeQuery("SELECT * FROM players WHERE uuid= '" + player.getPlayer().getUniqueId().toString() + "';" );	
				if (res.next()) {
					get = res.getInt("level");																
					res.close();
				}	
				statement.close();
			} catch (SQLException emysql) {
				Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(emysql));
			}
		}
		return get;
	}
}
