// Stand-in server: a creature: monsters zombie, skeleton, creeper; animals cow, pig, sheep.
package standin;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Monster;

public abstract class StandInCreature extends StandInEntity implements Creature {
    private static final List<String> MONSTERS = Arrays.asList("zombie", "skeleton", "creeper");
    private static final List<String> ANIMALS = Arrays.asList("cow", "pig", "sheep");

    StandInCreature(String type, int entityId, World world) {
        super(Character.toUpperCase(type.charAt(0)) + type.substring(1), UUID.randomUUID(), entityId, world);
    }

    public static boolean isType(String type) {
        String t = type.toLowerCase(Locale.ROOT);
        return MONSTERS.contains(t) || ANIMALS.contains(t);
    }

    static StandInCreature create(String type, int entityId, World world) {
        String t = type.toLowerCase(Locale.ROOT);
        return MONSTERS.contains(t) ? new Hostile(t, entityId, world) : new Animal(t, entityId, world);
    }

    /**
     * Bukkit gives each mob its own interface, such as Zombie or Cow, but here a zombie implements
     * only Monster, so checks for a specific mob type fail.
     */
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
