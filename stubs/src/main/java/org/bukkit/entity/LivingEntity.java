// Stand-in of the Bukkit API: an entity that lives and dies.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    /** The player who killed it, or null. */
    Player getKiller();
}
