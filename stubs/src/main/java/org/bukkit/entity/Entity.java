// Stand-in of the Bukkit API: an entity in a world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    UUID getUniqueId();

    String getName();

    int getEntityId();

    World getWorld();

    Location getLocation();
}
