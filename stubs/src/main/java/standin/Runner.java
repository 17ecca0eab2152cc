// Stand-in server: starts a server with the stand-in plug-ins and one plug-in, and runs it line by line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEvent;
import be.maximvdw.featherboard.api.PlaceholderAPI.PlaceholderRequestEventHandler;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import me.clip.placeholderapi.PlaceholderAPI;
import standin.plugins.EssentialsStandIn;
import standin.plugins.FeatherBoardStandIn;
import standin.plugins.PlaceholderApiStandIn;
import standin.plugins.VaultStandIn;
import standin.plugins.WorldGuardStandIn;

public class Runner {
    private static final Map<String, String> USAGE = new LinkedHashMap<>();

    static {
        for (String u : new String[] {"join NAME", "quit NAME", "op NAME", "perm NAME NODE", "as NAME COMMAND...", "chat NAME TEXT...",
            "wait SECONDS", "stop", "hit ATTACKER VICTIM", "kill VICTIM [KILLER]", "spawn TYPE [spawner]", "mobkill KILLER TYPE|ID",
            "board NAME", "money NAME AMOUNT", "screen NAME", "click NAME SLOT", "disable NAME", "placeholder NAME TEXT...",
            "featherboard NAME PLACEHOLDER", "region ID X1 Y1 Z1 X2 Y2 Z2", "tp NAME X Y Z"}) {
            USAGE.put(u.split(" ")[0], u);
        }
    }

    private final StandInServer server;
    private final File pluginJar;
    private final boolean followClock;
    private final List<JavaPlugin> standIns = new ArrayList<>();
    private Plugin plugin;
    private long lastAdvance;
    private long pendingNanos;
    private boolean stopped;

    /** followClock: before each line, also run the ticks of the real time that passed (50 ms a tick). */
    public Runner(File serverFolder, File pluginJar, PrintStream out, boolean followClock) {
        this.server = new StandInServer(serverFolder, out);
        this.pluginJar = pluginJar;
        this.followClock = followClock;
    }

    public StandInServer getServer() {
        return server;
    }

    /** Makes this the Bukkit server, enables the stand-in plug-ins, then loads and enables the plug-in. */
    public void start() throws Exception {
        Bukkit.setServer(server);
        StandInPluginManager manager = server.getPluginManager();
        standIns.add(new VaultStandIn());
        standIns.add(new PlaceholderApiStandIn());
        standIns.add(new FeatherBoardStandIn());
        standIns.add(new WorldGuardStandIn());
        standIns.add(new EssentialsStandIn());
        String[] names = {"Vault", "PlaceholderAPI", "FeatherBoard", "WorldGuard", "Essentials"};
        for (int i = 0; i < names.length; i++) {
            manager.addPlugin(standIns.get(i), new PluginDescriptionFile(names[i], "1.0", standIns.get(i).getClass().getName()));
        }
        for (JavaPlugin p : standIns) {
            manager.enablePlugin(p);
        }
        plugin = manager.loadPlugin(pluginJar);
        manager.enablePlugin(plugin);
        server.awaitAsync();
        lastAdvance = System.nanoTime();
    }

    /** Runs one line, then waits for the async tasks it started; false once stopped. */
    public boolean line(String line) {
        if (stopped) {
            return false;
        }
        if (followClock) {
            long now = System.nanoTime();
            pendingNanos += now - lastAdvance;
            lastAdvance = now;
            long ticks = pendingNanos / 50_000_000L;
            pendingNanos -= ticks * 50_000_000L;
            server.tick(ticks);
        }
        String text = line.trim();
        if (text.isEmpty() || text.startsWith("#")) {
            return true;
        }
        String[] w = text.split("\\s+");
        try {
            if (USAGE.containsKey(w[0])) {
                verb(w, text);
            } else {
                server.dispatchCommand(server.getConsoleSender(), text);
            }
        } catch (Abort e) {
            server.print(e.getMessage());
        } catch (NumberFormatException e) {
            server.print("[runner] usage: " + USAGE.get(w[0]));
        } catch (Throwable t) {
            server.reportError(t);
        }
        // Each line waits here for the async tasks it started, whereas Bukkit never waits for
        // async tasks, so there they may still run while later ticks pass.
        server.awaitAsync();
        return !stopped;
    }

    private void verb(String[] w, String text) throws Exception {
        String usage = USAGE.get(w[0]);
        String[] parts = usage.split(" ");
        int required = 0;
        for (String p : parts) {
            required += p.startsWith("[") ? 0 : 1;
        }
        if (w.length < required || w.length > parts.length && !usage.endsWith("...")) {
            throw new Abort("[runner] usage: " + usage);
        }
        StandInPluginManager manager = server.getPluginManager();
        switch (w[0]) {
            case "join":
                server.join(w[1]);
                break;
            case "quit":
                server.quit(online(w[1]));
                break;
            case "op":
                server.setOp(w[1], true);
                break;
            case "perm":
                server.addPermission(w[1], w[2]);
                break;
            case "as":
                server.dispatchCommand(online(w[1]), rest(text, 2));
                break;
            case "chat": {
                StandInPlayer p = online(w[1]);
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, rest(text, 2), new LinkedHashSet<Player>(server.getOnlinePlayers()));
                // Called on this thread and printed once, while Bukkit fires AsyncPlayerChatEvent
                // for players' chat off the main thread.
                manager.callEvent(event);
                if (!event.isCancelled()) {
                    server.print("[chat] " + String.format(event.getFormat(), p.getDisplayName(), event.getMessage()));
                }
                break;
            }
            case "wait":
                server.tick(Math.round(Double.parseDouble(w[1]) * 20));
                break;
            case "stop":
                stop();
                break;
            case "hit":
                // Damage is always 1.0 here, while Bukkit derives it from the attacker's weapon
                // and effects.
                manager.callEvent(new EntityDamageByEntityEvent(online(w[1]), online(w[2]), 1.0));
                break;
            case "kill": {
                StandInPlayer victim = online(w[1]);
                StandInPlayer killer = w.length > 2 ? online(w[2]) : null;
                victim.setKiller(killer);
                try {
                    // Drops stay empty and dropped experience is 0, while Bukkit passes the
                    // player's inventory contents and experience.
                    manager.callEvent(new PlayerDeathEvent(victim, new ArrayList<ItemStack>(), 0,
                        victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName())));
                } finally {
                    victim.setKiller(null);
                }
                break;
            }
            case "spawn": {
                if (w.length > 2 && !w[2].equals("spawner")) {
                    throw new Abort("[runner] usage: " + usage);
                }
                StandInCreature c = spawn(w[1], w.length > 2 ? SpawnReason.SPAWNER : SpawnReason.NATURAL, usage);
                boolean alive = server.getCreature(c.getEntityId()) == c;
                server.print((alive ? "[spawned] " : "[spawn cancelled] ") + c.getName() + " " + c.getEntityId());
                break;
            }
            case "mobkill": {
                StandInPlayer killer = online(w[1]);
                StandInCreature c = w[2].matches("\\d+") ? server.getCreature(Integer.parseInt(w[2])) : spawn(w[2], SpawnReason.NATURAL, usage);
                if (c == null) {
                    throw new Abort("[runner] no creature " + w[2]);
                }
                c.setKiller(killer);
                manager.callEvent(new EntityDeathEvent(c, new ArrayList<ItemStack>(), c instanceof Monster ? 5 : 1));
                server.removeCreature(c);
                break;
            }
            case "board": {
                List<String> lines = ((StandInScoreboard) online(w[1]).getScoreboard()).sidebar();
                if (lines == null) {
                    server.print("[board] none");
                } else {
                    for (String l : lines) {
                        server.print("[board] " + l);
                    }
                }
                break;
            }
            case "money":
                ((VaultStandIn) manager.getPlugin("Vault")).setBalance(online(w[1]), Double.parseDouble(w[2]));
                break;
            case "screen":
                screen(online(w[1]));
                break;
            case "click": {
                StandInPlayer p = online(w[1]);
                int slot = Integer.parseInt(w[2]);
                InventoryView view = p.getOpenInventory();
                if (slot < 0 || slot >= view.getTopInventory().getSize() + view.getBottomInventory().getSize()) {
                    throw new Abort("[runner] usage: " + usage);
                }
                manager.callEvent(new InventoryClickEvent(view, slot));
                break;
            }
            case "disable": {
                Plugin p = manager.getPlugin(w[1]);
                if (p == null) {
                    throw new Abort("[runner] no plugin " + w[1]);
                }
                manager.disablePlugin(p);
                break;
            }
            case "placeholder":
                server.print("[placeholder] " + PlaceholderAPI.setPlaceholders(online(w[1]), rest(text, 2)));
                break;
            case "featherboard": {
                StandInPlayer p = online(w[1]);
                FeatherBoardStandIn board = FeatherBoardStandIn.get(server);
                PlaceholderRequestEventHandler handler = board == null ? null : board.getHandler(w[2]);
                server.print("[featherboard] " + (handler == null ? "none" : handler.onPlaceholderRequest(new PlaceholderRequestEvent(w[2], p))));
                break;
            }
            case "region":
                ((WorldGuardStandIn) manager.getPlugin("WorldGuard")).getRegionManager(server.getWorld("world")).addRegion(new ProtectedCuboidRegion(w[1],
                    new BlockVector(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])),
                    new BlockVector(Integer.parseInt(w[5]), Integer.parseInt(w[6]), Integer.parseInt(w[7]))));
                break;
            case "tp":
                online(w[1]).setLocation(new Location(server.getWorld("world"), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                break;
            default:
                throw new Abort("[runner] usage: " + usage);
        }
    }

    private StandInPlayer online(String name) {
        StandInPlayer p = server.getOnlinePlayer(name);
        if (p == null) {
            throw new Abort("[runner] " + name + " is not online");
        }
        return p;
    }

    private StandInCreature spawn(String type, SpawnReason reason, String usage) {
        StandInCreature c = server.spawn(type, reason);
        if (c == null) {
            throw new Abort("[runner] usage: " + usage);
        }
        return c;
    }

    private void screen(StandInPlayer p) {
        Inventory top = p.getOpenInventory().getTopInventory();
        if (top.getType() == InventoryType.CRAFTING) {
            server.print("[screen] none");
            return;
        }
        server.print("[screen] " + top.getTitle());
        for (int i = 0; i < top.getSize(); i++) {
            ItemStack item = top.getItem(i);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                StringBuilder line = new StringBuilder("[screen] " + i + " " + (meta != null && meta.hasDisplayName() ? meta.getDisplayName() : item.getType().name()));
                if (meta != null && meta.hasLore()) {
                    for (String lore : meta.getLore()) {
                        line.append(" | ").append(lore);
                    }
                }
                server.print(line.toString());
            }
        }
    }

    /** Disables the plug-in, then the stand-ins. */
    private void stop() throws Exception {
        stopped = true;
        StandInPluginManager manager = server.getPluginManager();
        if (plugin != null) {
            manager.disablePlugin(plugin);
        }
        for (int i = standIns.size() - 1; i >= 0; i--) {
            manager.disablePlugin(standIns.get(i));
        }
        server.awaitAsync();
        manager.close();
    }

    private static String rest(String text, int words) {
        return text.split("\\s+", words + 1)[words];
    }

    private static final class Abort extends RuntimeException {
        Abort(String message) {
            super(message, null, false, false);
        }
    }

    /** java -jar stubs-1.0-server.jar PLUGIN_JAR_OR_FOLDER, in the server folder; lines from standard input. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs-1.0-server.jar PLUGIN_JAR_OR_CLASSES_FOLDER < lines");
            System.exit(2);
        }
        Runner runner = new Runner(new File(System.getProperty("user.dir")), new File(args[0]), System.out, true);
        runner.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && runner.line(line)) {
            continue;
        }
        runner.line("stop");
        System.exit(0);
    }
}
