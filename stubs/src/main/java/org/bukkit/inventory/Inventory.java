// Stand-in of the Bukkit API: slots holding items.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();

    String getName();

    String getTitle();

    InventoryType getType();

    /** The item in that slot, or null when empty. */
    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    ItemStack[] getContents();

    InventoryHolder getHolder();
}
