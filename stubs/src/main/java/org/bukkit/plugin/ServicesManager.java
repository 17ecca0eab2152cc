// Stand-in of the Bukkit API: services that plug-ins offer each other.
package org.bukkit.plugin;

public interface ServicesManager {
    <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

    /** The registration of highest priority, or null. */
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
