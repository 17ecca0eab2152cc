/*
 * Keeps one shared holder for the four parsed YAML trees. Each getter returns the tree from the
 * last reload, and is null until that file's reload has run. onEnable reloads all four before
 * SetupConfigs writes any defaults. A save writes the held tree to disk, so changes made through a
 * getter last only once the matching save runs.
 */
package me.SelsaNex.PvPLevels.utils;

import java.io.File;
import java.io.IOException;

import me.SelsaNex.PvPLevels.PvPLevels;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the four files in the data folder: config.yml, language.yml, levels.yml and shop.yml.
 * Each reload reads its file again from disk; each save writes what is held back to it.
 */
public class Config {

    static Config instance = new Config();

    public static Config getInstance() {
        return instance;
    }

    FileConfiguration config;
    FileConfiguration language;
    FileConfiguration levels;
    FileConfiguration shop;

    public FileConfiguration getConfig() {
        return config;
    }

    public FileConfiguration getLanguage() {
        return language;
    }

    public FileConfiguration getLevels() {
        return levels;
    }

    public FileConfiguration getShop() {
        return shop;
    }

    /**
     * loadConfiguration gives an empty configuration for a file that does not exist, which lets
     * onEnable reload before the defaults are written.
     */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(getFile("config.yml"));
    }

    public void reloadLanguage() {
        language = YamlConfiguration.loadConfiguration(getFile("language.yml"));
    }

    public void reloadLevels() {
        levels = YamlConfiguration.loadConfiguration(getFile("levels.yml"));
    }

    public void reloadShop() {
        shop = YamlConfiguration.loadConfiguration(getFile("shop.yml"));
    }

    public void saveConfig() {
        save(config, "config.yml");
    }

    public void saveLanguage() {
        save(language, "language.yml");
    }

    public void saveLevels() {
        save(levels, "levels.yml");
    }

    public void saveShop() {
        save(shop, "shop.yml");
    }

    /**
     * An IOException is not thrown on: its stack trace goes to Log as a DEBUG line, and the caller
     * is not told the save failed.
     */
    void save(FileConfiguration file, String name) {
        try {
            file.save(getFile(name));
        } catch (IOException e) {
            Log.getInstance().ToFile("DEBUG: " + Log.getInstance().getStackTrace(e));
        }
    }

    /**
     * The path is resolved on each call against the data folder, so PvPLevels.instance must
     * already be set.
     */
    File getFile(String name) {
        return new File(PvPLevels.instance.getDataFolder(), name);
    }
}
