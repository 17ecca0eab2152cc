// Stand-in plug-in "PlaceholderAPI": holds the placeholder hooks by identifier.
package standin.plugins;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import me.clip.placeholderapi.external.EZPlaceholderHook;

public class PlaceholderApiStandIn extends JavaPlugin {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
    private final Map<String, EZPlaceholderHook> hooks = new ConcurrentHashMap<>();

    /** The server's PlaceholderAPI plug-in when enabled, else null. */
    public static PlaceholderApiStandIn get(Server server) {
        Plugin p = server == null ? null : server.getPluginManager().getPlugin("PlaceholderAPI");
        return p instanceof PlaceholderApiStandIn && p.isEnabled() ? (PlaceholderApiStandIn) p : null;
    }

    /** False when the identifier is taken. */
    public boolean register(EZPlaceholderHook hook) {
        return hooks.putIfAbsent(hook.getIdentifier().toLowerCase(Locale.ROOT), hook) == null;
    }

    /**
     * A null text throws here, while PlaceholderAPI returns null for it.
     */
    public String setPlaceholders(Player player, String text) {
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            EZPlaceholderHook hook = hooks.get(m.group(1).toLowerCase(Locale.ROOT));
            String value = hook == null ? null : hook.onPlaceholderRequest(player, m.group(2));
            m.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        return m.appendTail(out).toString();
    }
}
