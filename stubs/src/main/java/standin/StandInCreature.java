// Stand-in server: a creature: monsters zombie, skeleton, creeper; animals cow, pig, sheep.
package standin;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

public abstract class StandInCreature implements Creature {
    private static final List<String> MONSTERS = Arrays.asList("zombie", "skeleton", "creeper");
    private static final List<String> ANIMALS = Arrays.asList("cow", "pig", "sheep");
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private final int entityId;
    private final Location location;
    private volatile Player killer;

    StandInCreature(String type, int entityId, World world) {
        this.name = Character.toUpperCase(type.charAt(0)) + type.substring(1);
        this.entityId = entityId;
        this.location = new Location(world, 0, 64, 0);
    }

    public static boolean isType(String type) {
        String t = type.toLowerCase(Locale.ROOT);
        return MONSTERS.contains(t) || ANIMALS.contains(t);
    }

    static StandInCreature create(String type, int entityId, World world) {
        String t = type.toLowerCase(Locale.ROOT);
        return MONSTERS.contains(t) ? new Hostile(t, entityId, world) : new Animal(t, entityId, world);
    }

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

    static final class Hostile extends StandInCreature implements Monster {
        Hostile(String type, int entityId, World world) {
            super(type, entityId, world);
        }
    }

    static final class Animal extends StandInCreature implements Animals {
        Animal(String type, int entityId, World world) {
            super(type, entityId, world);
        }
    }
}
