package me.SelsaNex.PvPLevels;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.SelsaNex.PvPLevels.commands.PvPLevelsCommand;
import me.SelsaNex.PvPLevels.commands.PvPShop;
import me.SelsaNex.PvPLevels.commands.PvPStats;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.events.Chat;
import me.SelsaNex.PvPLevels.events.Click;
import me.SelsaNex.PvPLevels.events.Entity;
import me.SelsaNex.PvPLevels.events.Join;
import me.SelsaNex.PvPLevels.events.Quit;
import me.SelsaNex.PvPLevels.events.Spawn;
import me.SelsaNex.PvPLevels.events.animal.AnimalMethods;
import me.SelsaNex.PvPLevels.events.mob.MobMethods;
import me.SelsaNex.PvPLevels.events.player.PlayerMethods;
import me.SelsaNex.PvPLevels.hooks.FeatherBoard;
import me.SelsaNex.PvPLevels.hooks.PlaceholderAPI;
import me.SelsaNex.PvPLevels.utils.Config;
import me.SelsaNex.PvPLevels.utils.SetupConfigs;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/**
 * The plug-in's main class, loaded by the server through plugin.yml. The rest of the code reaches
 * it, and the state shared between listeners, through the static instance.
 */
public class PvPLevels extends JavaPlugin {

    public static PvPLevels instance;
    public PluginDescriptionFile pdf;
    /**
     * Set at start when Vault is enabled; Click charges shop items through it.
     */
    public Economy econ = null;
    /**
     * Seconds left before a shop item can be bought again, keyed by player UUID, gui and item.
     */
    public HashMap<String, Integer> ShopCoolDowns = new HashMap<String, Integer>();
    /**
     * The first player who hit each player, both by name, for kill sessions.
     */
    public HashMap<String, String> killsessionattack = new HashMap<String, String>();
    /**
     * Current kill streak per player UUID.
     */
    public HashMap<String, Integer> KillStreaks = new HashMap<String, Integer>();
    /**
     * UUIDs of creatures from spawners that give no XP when killed.
     */
    public ArrayList<String> SpawnersXPMob = new ArrayList<String>();
    public ArrayList<String> SpawnersXPAnimal = new ArrayList<String>();
    Random random = new Random();

    @Override
    public void onEnable() {
        instance = this;
        pdf = getDescription();
        // Defaults are written only for a file that does not exist yet, so edits survive a restart.
        boolean newConfig = !new File(getDataFolder(), "config.yml").exists();
        boolean newLanguage = !new File(getDataFolder(), "language.yml").exists();
        boolean newLevels = !new File(getDataFolder(), "levels.yml").exists();
        boolean newShop = !new File(getDataFolder(), "shop.yml").exists();
        Config.getInstance().reloadConfig();
        Config.getInstance().reloadLanguage();
        Config.getInstance().reloadLevels();
        Config.getInstance().reloadShop();
        if (newConfig) {
            SetupConfigs.getInstance().SetupConfigFile();
        }
        if (newLanguage) {
            SetupConfigs.getInstance().SetupLanguageFile();
        }
        if (newLevels) {
            SetupConfigs.getInstance().SetupLevelsFile();
        }
        if (newShop) {
            SetupConfigs.getInstance().SetupShopFile();
        }

        getCommand("pvplevels").setExecutor(new PvPLevelsCommand());
        getCommand("pvpstats").setExecutor(new PvPStats());
        getCommand("pvpshop").setExecutor(new PvPShop());

        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new Join(), this);
        pm.registerEvents(new Quit(), this);
        pm.registerEvents(new Chat(), this);
        pm.registerEvents(new Click(), this);
        pm.registerEvents(new Entity(), this);
        pm.registerEvents(new PlayerMethods(), this);
        pm.registerEvents(new MobMethods(), this);
        pm.registerEvents(new AnimalMethods(), this);
        pm.registerEvents(new Spawn(), this);

        if (Config.getInstance().getConfig().getBoolean("MySQL.use") == true) {
            MySQL.getInstance().SetupDatabase();
        }
        if (pm.isPluginEnabled("Vault")) {
            RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
            if (rsp != null) {
                econ = rsp.getProvider();
            }
        }
        if (pm.isPluginEnabled("PlaceholderAPI")) {
            new PlaceholderAPI(this).hook();
        }
        if (pm.isPluginEnabled("FeatherBoard")) {
            FeatherBoard.getInstance().RegisterPlaceholders();
        }

        // Once a second every shop cooldown goes down by one, and is gone at 0.
        new BukkitRunnable() {
            public void run() {
                Iterator<Map.Entry<String, Integer>> cooldowns = ShopCoolDowns.entrySet().iterator();
                while (cooldowns.hasNext()) {
                    Map.Entry<String, Integer> cooldown = cooldowns.next();
                    if (cooldown.getValue() <= 1) {
                        cooldowns.remove();
                    } else {
                        cooldown.setValue(cooldown.getValue() - 1);
                    }
                }
            }
        }.runTaskTimer(this, 20, 20);
    }

    /**
     * True when the text parses as an int.
     */
    public boolean isInt(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A whole number from min to max, both included.
     */
    public int getRandom(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * True when a WorldGuard region at the player's location is listed in WorldGuard.regions.
     */
    public boolean isRegionInList(Player player) {
        List<String> regions = Config.getInstance().getConfig().getStringList("WorldGuard.regions");
        for (ProtectedRegion region : WGBukkit.getRegionManager(player.getWorld()).getApplicableRegions(player.getLocation())) {
            if (regions.contains(region.getId())) {
                return true;
            }
        }
        return false;
    }
}
