// Stand-in plug-in "Essentials": formats chat from chat.format in its config.yml.
package standin.plugins;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EssentialsStandIn extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        if (!new File(getDataFolder(), "config.yml").exists()) {
            getConfig().set("chat.format", "<{DISPLAYNAME}> [Lvl {pvplevels_level}] {MESSAGE}");
            saveConfig();
        }
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent event) {
        String format = getConfig().getString("chat.format");
        if (format != null) {
            // Only {DISPLAYNAME} and {MESSAGE} are replaced here, while EssentialsX Chat also
            // fills tokens such as {GROUP} and {WORLD}.
            event.setFormat(ChatColor.translateAlternateColorCodes('&', format).replace("{DISPLAYNAME}", "%1$s").replace("{MESSAGE}", "%2$s"));
        }
    }
}
