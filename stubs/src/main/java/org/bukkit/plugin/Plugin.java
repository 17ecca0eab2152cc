// Stand-in of the Bukkit API: a plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's Plugin extends TabExecutor, so it also completes tabs; this one extends only
 * CommandExecutor.
 */
public interface Plugin extends CommandExecutor {
    String getName();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    FileConfiguration getConfig();

    Server getServer();

    boolean isEnabled();

    void onEnable();

    void onDisable();
}
