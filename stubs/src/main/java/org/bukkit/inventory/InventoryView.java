// Stand-in of the Bukkit API: what a player sees: a top inventory above his own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public final String getTitle() {
        return getTopInventory().getTitle();
    }
}
