// Stand-in of the Bukkit API: an animal.
package org.bukkit.entity;

public interface Animals extends Creature {
}
