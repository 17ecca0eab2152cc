// Stand-in server: what players and creatures share: name, UUID, entity id, location and killer.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public abstract class StandInEntity implements LivingEntity {
    private final String name;
    private final UUID uuid;
    private final int entityId;
    private volatile Location location;
    private volatile Player killer;

    StandInEntity(String name, UUID uuid, int entityId, World world) {
        this.name = name;
        this.uuid = uuid;
        this.entityId = entityId;
        this.location = new Location(world, 0, 64, 0);
    }

    /**
     * Moves the entity without firing any event, while in Bukkit a player moved by teleport fires
     * PlayerTeleportEvent.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /** Set by the server only while this entity's death event runs. */
    public void setKiller(Player killer) {
        this.killer = killer;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location;
    }
}
