// Stand-in of Bukkit's org.bukkit.configuration API: the root section of a configuration held in memory.
package org.bukkit.configuration;

public class MemoryConfiguration extends MemorySection {
    public MemoryConfiguration() {
    }
}
