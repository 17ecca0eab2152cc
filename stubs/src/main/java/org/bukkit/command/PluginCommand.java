// Stand-in of the Bukkit API: a command declared in a plug-in's plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    private CommandExecutor executor;

    /** Made by the stand-in server for each plugin.yml command. */
    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** The executor set, else the owning plug-in. */
    public CommandExecutor getExecutor() {
        return executor != null ? executor : owningPlugin;
    }

    public Plugin getPlugin() {
        return owningPlugin;
    }
}
