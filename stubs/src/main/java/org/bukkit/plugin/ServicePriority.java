// Stand-in of the Bukkit API: priorities of services.
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
