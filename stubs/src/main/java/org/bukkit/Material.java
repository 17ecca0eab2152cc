// Stand-in of the Bukkit API: item types with their 1.12 numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), ARROW(262), DIAMOND(264), STICK(280), REDSTONE(331), INK_SACK(351), EMERALD(388);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    /** The material with that id, or null. */
    @Deprecated
    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }
}
