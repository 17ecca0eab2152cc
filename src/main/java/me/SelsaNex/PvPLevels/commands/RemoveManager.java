package me.SelsaNex.PvPLevels.commands;

import org.bukkit.command.CommandSender;

/**
 * Handles the "remove" command that lowers a player's level, kills, deaths or XP, through the
 * same steps as AddManager.
 */
public class RemoveManager {

    static RemoveManager instance = new RemoveManager();

    public static RemoveManager getInstance() {
        return instance;
    }

    public void onRemove(CommandSender sender, String action, String type, String playerName, String value) {
        if (action.equalsIgnoreCase("remove")) {
            AddManager.getInstance().onChange(sender, "remove", type, playerName, value);
        }
    }
}
