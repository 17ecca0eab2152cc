// Stand-in plug-in "Vault": an economy with balances kept in memory, each starting at 0.
package standin.plugins;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import standin.StandInServer;

/**
 * Vault itself keeps no balances and only passes calls on to an economy plug-in, but this stub is
 * both and keeps the balances in memory.
 */
public class VaultStandIn extends JavaPlugin implements Economy {
    private final Map<UUID, Double> balances = new ConcurrentHashMap<>();

    @Override
    public void onEnable() {
        getServer().getServicesManager().register(Economy.class, this, this, ServicePriority.Normal);
    }

    /** Sets the balance and prints it. */
    public void setBalance(OfflinePlayer player, double amount) {
        balances.put(player.getUniqueId(), amount);
        print(player, amount);
    }

    @Override
    public double getBalance(OfflinePlayer player) {
        Double balance = balances.get(player.getUniqueId());
        return balance == null ? 0 : balance;
    }

    @Override
    public boolean has(OfflinePlayer player, double amount) {
        return getBalance(player) >= amount;
    }

    /** Fails, taking nothing, beyond the balance; prints the balance after each withdrawal. */
    @Override
    public synchronized EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        EconomyResponse response;
        if (amount < 0) {
            response = new EconomyResponse(0, balance, ResponseType.FAILURE, "Cannot withdraw negative funds");
        } else if (amount > balance) {
            response = new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
        } else {
            balances.put(player.getUniqueId(), balance - amount);
            response = new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
        }
        print(player, response.balance);
        return response;
    }

    @Override
    public synchronized EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount < 0) {
            return new EconomyResponse(0, balance, ResponseType.FAILURE, "Cannot deposit negative funds");
        }
        balances.put(player.getUniqueId(), balance + amount);
        return new EconomyResponse(amount, balance + amount, ResponseType.SUCCESS, null);
    }

    /**
     * The printed balance lines are this stub's own output, since Vault prints nothing on a
     * balance change.
     */
    private void print(OfflinePlayer player, double balance) {
        ((StandInServer) getServer()).print("[vault] " + player.getName() + " balance " + BigDecimal.valueOf(balance).stripTrailingZeros().toPlainString());
    }
}
