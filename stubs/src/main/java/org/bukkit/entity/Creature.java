// Stand-in of the Bukkit API: a creature.
package org.bukkit.entity;

public interface Creature extends LivingEntity {
}
