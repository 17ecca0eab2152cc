// Stand-in server: players, creatures, commands, output and the managers behind the Bukkit API.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Holds players, creatures and op and permission data in memory, and passes joins, quits, spawns
 * and commands through its plug-in manager's events and executors. Console and broadcast text goes
 * to the given stream instead of a log.
 */
public class StandInServer implements Server {
    private final File folder;
    private final PrintStream out;
    private final World world = new World() {
        @Override
        public String getName() {
            return "world";
        }
    };
    private final AtomicInteger entityIds = new AtomicInteger();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final List<StandInPlayer> online = new ArrayList<>();
    private final Map<Integer, StandInCreature> creatures = new LinkedHashMap<>();
    private final StandInPluginManager plugins = new StandInPluginManager(this);
    private final StandInScheduler scheduler = new StandInScheduler(this);
    private final Scoreboard mainScoreboard = new StandInScoreboard();
    private final ScoreboardManager scoreboards = new ScoreboardManager() {
        @Override
        public Scoreboard getMainScoreboard() {
            return mainScoreboard;
        }

        @Override
        public Scoreboard getNewScoreboard() {
            return new StandInScoreboard();
        }
    };
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean isOp() {
            return true;
        }
    };

    /** folder: where plugins/<name>/ data folders go; out: receives every printed line. */
    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    public File getFolder() {
        return folder;
    }

    /** Prints one line with colour codes removed. */
    public void print(String line) {
        String text = line.replaceAll("(?s)\u00A7.", "");
        synchronized (out) {
            out.println(text);
            out.flush();
        }
    }

    /** As Bukkit does with a failing handler, command or task: reports it and goes on. */
    public void reportError(Throwable t) {
        Throwable cause = t.getCause();
        print("[error] " + t + (cause != null && cause != t ? " caused by " + cause : ""));
        t.printStackTrace();
    }

    public int nextEntityId() {
        return entityIds.incrementAndGet();
    }

    public synchronized void setOp(String name, boolean op) {
        if (op) {
            ops.add(name.toLowerCase(Locale.ROOT));
        } else {
            ops.remove(name.toLowerCase(Locale.ROOT));
        }
    }

    public synchronized boolean isOp(String name) {
        return ops.contains(name.toLowerCase(Locale.ROOT));
    }

    public synchronized void addPermission(String name, String node) {
        String key = name.toLowerCase(Locale.ROOT);
        if (!permissions.containsKey(key)) {
            permissions.put(key, new HashSet<String>());
        }
        permissions.get(key).add(node.toLowerCase(Locale.ROOT));
    }

    /** An op has every permission, others only the nodes given. */
    public synchronized boolean hasPermission(String name, String node) {
        Set<String> nodes = permissions.get(name.toLowerCase(Locale.ROOT));
        // Ops pass every check here, even for a node whose declared default is false, which Bukkit
        // denies an op unless it is granted.
        return isOp(name) || nodes != null && nodes.contains(node.toLowerCase(Locale.ROOT));
    }

    /** The player who joined under that name (ignoring case), online or not; null if he never joined. */
    public synchronized StandInPlayer getKnownPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    /** The online player of exactly that name (ignoring case), or null. */
    public synchronized StandInPlayer getOnlinePlayer(String name) {
        StandInPlayer p = getKnownPlayer(name);
        return p != null && p.isOnline() ? p : null;
    }

    /** Puts the player online (created on his first join) and fires PlayerJoinEvent; nothing when already online. */
    public StandInPlayer join(String name) {
        StandInPlayer p;
        synchronized (this) {
            p = getKnownPlayer(name);
            if (p == null) {
                players.put(name.toLowerCase(Locale.ROOT), p = new StandInPlayer(this, name, nextEntityId()));
            } else if (p.isOnline()) {
                return p;
            }
            p.setOnline(true);
            online.add(p);
        }
        plugins.callEvent(new PlayerJoinEvent(p));
        return p;
    }

    /** Fires PlayerQuitEvent, then puts the player offline. */
    public void quit(StandInPlayer p) {
        plugins.callEvent(new PlayerQuitEvent(p));
        synchronized (this) {
            p.closeInventory();
            p.setOnline(false);
            online.remove(p);
        }
    }

    /** A new creature of that type after its CreatureSpawnEvent, kept unless cancelled; null for an unknown type. */
    public StandInCreature spawn(String type, CreatureSpawnEvent.SpawnReason reason) {
        if (!StandInCreature.isType(type)) {
            return null;
        }
        StandInCreature c = StandInCreature.create(type, nextEntityId(), world);
        CreatureSpawnEvent event = new CreatureSpawnEvent(c, reason);
        plugins.callEvent(event);
        if (!event.isCancelled()) {
            synchronized (this) {
                creatures.put(c.getEntityId(), c);
            }
        }
        return c;
    }

    /** The living creature of that entity id, or null. */
    public synchronized StandInCreature getCreature(int entityId) {
        return creatures.get(entityId);
    }

    public synchronized void removeCreature(StandInCreature c) {
        creatures.remove(c.getEntityId());
    }

    /** Runs the sync tasks of the next n ticks. */
    public void tick(long n) {
        scheduler.tick(n);
    }

    /** Waits until every async task started so far has ended. */
    public void awaitAsync() {
        scheduler.awaitAsync();
    }

    @Override
    public StandInPluginManager getPluginManager() {
        return plugins;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return plugins;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboards;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public synchronized Player getPlayer(String name) {
        Player exact = getOnlinePlayer(name);
        if (exact != null) {
            return exact;
        }
        String prefix = name.toLowerCase(Locale.ROOT);
        Player found = null;
        for (StandInPlayer p : online) {
            if (p.getName().toLowerCase(Locale.ROOT).startsWith(prefix) && (found == null || p.getName().length() < found.getName().length())) {
                found = p;
            }
        }
        return found;
    }

    @Override
    public synchronized Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<>(online));
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
        String[] words = line.split(" ");
        PluginCommand command = words.length == 0 ? null : getPluginCommand(words[0]);
        // This method returns true in every case, where Bukkit returns false for an unknown
        // command. An unknown console command is printed instead of getting Bukkit's
        // unknown-command reply.
        if (command == null) {
            if (sender instanceof ConsoleCommandSender) {
                print("[console ran] " + line);
            } else {
                sender.sendMessage("Unknown command. Type \"/help\" for help.");
            }
        } else if (command.getPlugin().isEnabled()) {
            try {
                command.getExecutor().onCommand(sender, command, words[0].toLowerCase(Locale.ROOT), Arrays.copyOfRange(words, 1, words.length));
            } catch (Throwable t) {
                reportError(t);
            }
        }
        return true;
    }

    @Override
    public int broadcastMessage(String message) {
        // The message is only printed to the stream, and unlike Bukkit no online player is sent
        // it.
        print("[broadcast] " + message);
        return getOnlinePlayers().size() + 1;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new StandInInventory(owner, InventoryType.CHEST, size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return plugins.getCommand(name);
    }

    @Override
    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }
}
