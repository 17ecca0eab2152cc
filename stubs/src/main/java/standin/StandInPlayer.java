// Stand-in server: a player, kept by the server from his first join on.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class StandInPlayer extends StandInEntity implements Player {
    private final StandInServer server;
    private final StandInInventory.Own inventory = new StandInInventory.Own(this);
    private final InventoryView ownView = new StandInInventory.View(new StandInInventory(this, InventoryType.CRAFTING, 5, "container.crafting"), inventory, this);
    private volatile InventoryView view = ownView;
    private volatile boolean online;
    private volatile Scoreboard scoreboard;

    StandInPlayer(StandInServer server, String name, int entityId) {
        super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), entityId, server.getWorld("world"));
        this.server = server;
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + getName() + "] " + message);
    }

    @Override
    public boolean hasPermission(String node) {
        return server.hasPermission(getName(), node);
    }

    @Override
    public boolean isOp() {
        return server.isOp(getName());
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    /** Closes what was open, then shows the inventory above the player's own. */
    @Override
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        return view = new StandInInventory.View(top, inventory, this);
    }

    @Override
    public void closeInventory() {
        view = ownView;
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) {
            throw new IllegalArgumentException("Scoreboard cannot be null");
        }
        this.scoreboard = scoreboard;
    }

    @Override
    public String toString() {
        return "StandInPlayer{name=" + getName() + "}";
    }
}
