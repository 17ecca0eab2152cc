/*
 * Rewrites the chat format of each message to show the sender's PvP statistics, read from MySQL
 * when MySQL.use is true and from the per-player YAML files otherwise. The first block, enabled by
 * Prefix.use, replaces the whole format with the configured prefix template. The second block,
 * active only while the Essentials plugin is enabled, substitutes configured placeholder tokens
 * inside whatever format the event holds at that point. Both blocks act on the same event in that
 * order, so when both are active the second one works on the prefix template's output.
 */
package me.SelsaNex.PvPLevels.events;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.utils.Config;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {    

    /**
     * HIGHEST handlers run after lower-priority ones, so the format set here overrides earlier
     * listeners. This event is usually fired off the main server thread, so the statistic reads
     * below run on the chat thread. Each statistic is fetched by its own call, so the YAML file is
     * loaded up to four times per message.
     */
    @EventHandler (priority = EventPriority.HIGHEST)
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        if (Config.getInstance().getConfig().getBoolean("Prefix.use") == true) {
            if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                // The template inserts the name and message literally instead of using the event's
                // %1$s and %2$s arguments. For example "&7[{pvplevels_level}] {pvplevels_player}:
                // {pvplevels_text}" with level 3, name Bob and message "50% off" becomes "§7[3]
                // Bob: 50%% off", which the format call prints as "50% off".
                String text = Config.getInstance().getConfig().getString("Prefix.prefix");
                text = ChatColor.translateAlternateColorCodes('&', text);
                // the name and message end up in a format string, so '%' has to be escaped
                text = text.replace("{pvplevels_player}",e.getPlayer().getDisplayName().replace("%", "%%"))
                           .replace("{pvplevels_text}", e.getMessage().replace("%", "%%"))
                           .replace("{pvplevels_level}",String.valueOf(PlayerFile.getInstance().CurrentLevel(e.getPlayer())))
                           .replace("{pvplevels_xp}", String.valueOf(PlayerFile.getInstance().CurrentXP(e.getPlayer())))
                           .replace("{pvplevels_kills}", String.valueOf(PlayerFile.getInstance().CurrentKills(e.getPlayer())))
                           .replace("{pvplevels_deaths}", String.valueOf(PlayerFile.getInstance().CurrentDeaths(e.getPlayer())));
                // The numeric values need no escaping because they contain no '%'. Tokens missing
                // from the template are simply absent from the output.
                e.setFormat(text);
            } else {
                // Same template handling as above, with the statistics fetched from MySQL instead
                // of the YAML files.
                String text = Config.getInstance().getConfig().getString("Prefix.prefix");
                text = ChatColor.translateAlternateColorCodes('&', text);
                text = text.replace("{pvplevels_player}",e.getPlayer().getDisplayName().replace("%", "%%"))
                           .replace("{pvplevels_text}", e.getMessage().replace("%", "%%"))
                           .replace("{pvplevels_level}",String.valueOf(MySQL.getInstance().CurrentLevel(e.getPlayer())))
                           .replace("{pvplevels_xp}", String.valueOf(MySQL.getInstance().CurrentXP(e.getPlayer())))
                           .replace("{pvplevels_kills}", String.valueOf(MySQL.getInstance().CurrentKills(e.getPlayer())))
                           .replace("{pvplevels_deaths}", String.valueOf(MySQL.getInstance().CurrentDeaths(e.getPlayer())));
                e.setFormat(text);
            }
	    }
        // Placeholders are looked for in Essentials' own chat.format setting, but the replacement
        // is made in the event's current format. If the prefix block already replaced the format,
        // a token is only substituted when the prefix template contains it too.
        if (PvPLevels.instance.getServer().getPluginManager().isPluginEnabled("Essentials")) {
            if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                // Each statistic needs two things: its token, built as "{" +
                // API.essentials.<stat>.placeholder + "}", must appear in Essentials' chat.format,
                // and its use flag must be true. For example, placeholder pvplevel turns
                // {pvplevel} into the level, such as 4. The four checks are independent, so any
                // subset can be enabled.
                if (PvPLevels.instance.getServer().getPluginManager().getPlugin("Essentials").getConfig().getString("chat.format").contains("{"+Config.getInstance().getConfig().getString("API.essentials.level.placeholder")+"}")) {
                    if (Config.getInstance().getConfig().getBoolean("API.essentials.level.use") == true) {
                        e.setFormat(e.getFormat().replace("{"+Config.getInstance().getConfig().getString("API.essentials.level.placeholder")+"}", String.valueOf(PlayerFile.getInstance().CurrentLevel(e.getPlayer()))));
                    }
                }
                // Same check for the xp token.
                if (PvPLevels.instance.getServer().getPluginManager().getPlugin("Essentials").getConfig().getString("chat.format").contains("{"+Config.getInstance().getConfig().getString("API.essentials.xp.placeholder")+"}")) {
                    if (Config.getInstance().getConfig().getBoolean("API.essentials.xp.use") == true) {
                        e.setFormat(e.getFormat().replace("{"+Config.getInstance().getConfig().getString("API.essentials.xp.placeholder")+"}", String.valueOf(PlayerFile.getInstance().CurrentXP(e.getPlayer()))));
                    }
                }
                // Same check for the kills token.
                if (PvPLevels.instance.getServer().getPluginManager().getPlugin("Essentials").getConfig().getString("chat.format").contains("{"+Config.getInstance().getConfig().getString("API.essentials.kills.placeholder")+"}")) {
                    if (Config.getInstance().getConfig().getBoolean("API.essentials.kills.use") == true) {
                        e.setFormat(e.getFormat().replace("{"+Config.getInstance().getConfig().getString("API.essentials.kills.placeholder")+"}", String.valueOf(PlayerFile.getInstance().CurrentKills(e.getPlayer()))));
                    }
                }
                // Same check for the deaths token. Their order does not matter because each check
                // replaces only its own token.
                if (PvPLevels.instance.getServer().getPluginManager().getPlugin("Essentials").getConfig().getString("chat.format").contains("{"+Config.getInstance().getConfig().getString("API.essentials.deaths.placeholder")+"}")) {
                    if (Config.getInstance().getConfig().getBoolean("API.essentials.deaths.use") == true) {
                        e.setFormat(e.getFormat().replace("{"+Config.getInstance().getConfig().getString("API.essentials.deaths.placeholder")+"}", String.valueOf(PlayerFile.getInstance().CurrentDeaths(e.getPlayer()))));
                    }
                }
            } else {
                // Same four independent checks as the YAML branch, reading the statistics from
                // MySQL.
                if (PvPLevels.instance.getServer().getPluginManager().getPlugin("Essentials").getConfig().getString("chat.format").contains("{"+Config.getInstance().getConfig().getString("API.essentials.level.placeholder")+"}")) {
                    if (Config.getInstance().getConfig().getBoolean("API.essentials.level.use") == true) {
                        e.setFormat(e.getFormat().replace("{"+Config.getInstance().getConfig().getString("API.essentials.level.placeholder")+"}", String.valueOf(MySQL.getInstance().CurrentLevel(e.getPlayer()))));
                    }
                }
                if (PvPLevels.instance.getServer().getPluginManager().getPlugin("Essentials").getConfig().getString("chat.format").contains("{"+Config.getInstance().getConfig().getString("API.essentials.xp.placeholder")+"}")) {
                    if (Config.getInstance().getConfig().getBoolean("API.essentials.xp.use") == true) {
                        e.setFormat(e.getFormat().replace("{"+Config.getInstance().getConfig().getString("API.essentials.xp.placeholder")+"}", String.valueOf(MySQL.getInstance().CurrentXP(e.getPlayer()))));
                    }
                }
                if (PvPLevels.instance.getServer().getPluginManager().getPlugin("Essentials").getConfig().getString("chat.format").contains("{"+Config.getInstance().getConfig().getString("API.essentials.kills.placeholder")+"}")) {
                    if (Config.getInstance().getConfig().getBoolean("API.essentials.kills.use") == true) {
                        e.setFormat(e.getFormat().replace("{"+Config.getInstance().getConfig().getString("API.essentials.kills.placeholder")+"}", String.valueOf(MySQL.getInstance().CurrentKills(e.getPlayer()))));
                    }
                }
                // Last check, for the deaths token; its value comes from MySQL.
                if (PvPLevels.instance.getServer().getPluginManager().getPlugin("Essentials").getConfig().getString("chat.format").contains("{"+Config.getInstance().getConfig().getString("API.essentials.deaths.placeholder")+"}")) {
                    if (Config.getInstance().getConfig().getBoolean("API.essentials.deaths.use") == true) {
                        e.setFormat(e.getFormat().replace("{"+Config.getInstance().getConfig().getString("API.essentials.deaths.placeholder")+"}", String.valueOf(MySQL.getInstance().CurrentDeaths(e.getPlayer()))));
                    }
                }
            }
	    }
    }
}
