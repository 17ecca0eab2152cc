/*
 * Handles clicks in the configurable shop menus. For each gui in the shop config whose coloured
 * name matches the open inventory's title, it first handles the next-page and go-back slots, then
 * checks each listed item whose event is COMMAND against the clicked slot. A matching item is
 * gated by the player's level, read from MySQL or the player file depending on MySQL.use, and by
 * an entry in the plugin's ShopCoolDowns map. When allowed, it may charge the cost through Vault,
 * records the cooldown, runs the item's commands as console and sends its messages. Page changes
 * update Shop's per-player pageID and reopen the menu through Shop.setup.
 */
package me.SelsaNex.PvPLevels.events;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.data.MySQL;
import me.SelsaNex.PvPLevels.data.PlayerFile;
import me.SelsaNex.PvPLevels.gui.Shop;
import me.SelsaNex.PvPLevels.utils.Config;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class Click implements Listener {

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent e) {
        if (e.getInventory() == null) {
            return;
        }
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCurrentItem().getItemMeta() == null) {
            return;
        }
        if (e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
            return;
        }
        if (e.getClickedInventory().getType().equals(InventoryType.CREATIVE)) {
            return;
        }
        final Player player = (Player) e.getWhoClicked();
        // Every gui section is checked on each click; only one whose title equals the open
        // inventory's title acts on it.
        for (final String gui : Config.getInstance().getShop().getConfigurationSection("gui").getKeys(false)) {
            int currentlevel = 0;
            // The level is read again for every gui in the loop: from MySQL when MySQL.use is
            // true, otherwise from the player file.
            if (Config.getInstance().getConfig().getBoolean("MySQL.use") == false) {
                currentlevel = PlayerFile.getInstance().CurrentLevel(player.getPlayer());
            } else {
                currentlevel = MySQL.getInstance().CurrentLevel(player.getPlayer());
            }
            String titleinfo = Config.getInstance().getShop().getString("gui." + gui + ".name");
            // Colour codes are translated before the comparison, so a configured name such as
            // '&aShop' matches the coloured title shown in the inventory.
            titleinfo = ChatColor.translateAlternateColorCodes('&', titleinfo);
            if (e.getInventory().getTitle().equals(titleinfo)) {
                // The next-page slot reads the page stored in Shop.pageID under the player's UUID
                // string and adds one, so page 2 becomes 3. It then closes the inventory and has
                // Shop.setup reopen the menu at the new page.
                if (Config.getInstance().getShop().getString("gui." + gui + ".nextpage" + ".event").equals("NEXTPAGE") && e.getSlot() == Config.getInstance().getShop().getInt("gui." + gui + ".nextpage" + ".slot")) {
                    int set = Shop.getInstance().pageID.get(player.getPlayer().getUniqueId().toString());
                    Shop.getInstance().pageID.put(player.getPlayer().getUniqueId().toString(), set + 1);
                    player.closeInventory();
                    Shop.getInstance().setup(player.getPlayer(), set + 1);
                }
                // Go back mirrors next page but lowers the stored page by one, so page 3 becomes
                // 2.
                if (Config.getInstance().getShop().getString("gui." + gui + ".goback" + ".event").equals("GOBACK") && e.getSlot() == Config.getInstance().getShop().getInt("gui." + gui + ".goback" + ".slot")) {
                    int set = Shop.getInstance().pageID.get(player.getPlayer().getUniqueId().toString());
                    Shop.getInstance().pageID.put(player.getPlayer().getUniqueId().toString(), set - 1);
                    player.closeInventory();
                    Shop.getInstance().setup(player.getPlayer(), set - 1);
                }
                for (final String itemid : Config.getInstance().getShop().getConfigurationSection("gui." + gui + ".list").getKeys(false)) {
                    if (Config.getInstance().getShop().contains("gui." + gui + ".list." + itemid + ".event")) {
                        // Only items whose event is COMMAND and whose POSITION equals the clicked
                        // slot are handled. Items without an event key are skipped by the contains
                        // check above.
                        if (Config.getInstance().getShop().getString("gui." + gui + ".list." + itemid + ".event").equals("COMMAND") && e.getSlot() == Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".POSITION")) {
                            // currentlevel > level - 1 requires at least the item's level. With
                            // level 5, a player at 5 passes because 5 > 4, while one at 4 gets the
                            // PvPShop.require messages instead.
                            if (currentlevel > Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".level") - 1) {
                                // Cooldown key per player, gui and item
                                String cooldownkey = player.getUniqueId().toString() + gui + itemid;
                                // Having no cooldown entry for this key means the item may be used
                                // now.
                                if (!PvPLevels.instance.ShopCoolDowns.containsKey(cooldownkey)) {
                                    // When Vault is not enabled the cost is ignored. The cooldown
                                    // is recorded, the commands and messages run, and the loop
                                    // moves to the next item without closing the inventory.
                                    if (!PvPLevels.instance.getServer().getPluginManager().isPluginEnabled("Vault")) {
                                        // A cooldown of 0, which getInt also returns when the key
                                        // is absent, stores no entry, so the item can be used
                                        // again straight away.
                                        if (Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".cooldown") != 0) {
                                            PvPLevels.instance.ShopCoolDowns.put(cooldownkey, Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".cooldown"));
                                        }
                                        for (final String Commands : Config.getInstance().getShop().getStringList("gui." + gui + ".list." + itemid + ".commands")) {
                                            // {pvplevels_player} is replaced with the clicker's
                                            // name, and each command runs as the console sender.
                                            PvPLevels.instance.getServer().dispatchCommand(PvPLevels.instance.getServer().getConsoleSender(), Commands.replace("{pvplevels_player}", player.getPlayer().getName()));
                                        }
                                        for (final String commandsmessage : Config.getInstance().getShop().getStringList("gui." + gui + ".list." + itemid + ".message")) {
                                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', commandsmessage));
                                        }
                                        continue;
                                    }
                                    // With Vault, a positive cost is withdrawn first. The
                                    // cooldown, commands and messages follow only a successful
                                    // transaction.
                                    if (Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".cost") > 0) {
                                        final EconomyResponse r = PvPLevels.instance.econ.withdrawPlayer(player, Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".cost"));
                                        if (r.transactionSuccess()) {
                                            if (Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".cooldown") != 0) {
                                                PvPLevels.instance.ShopCoolDowns.put(cooldownkey, Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".cooldown"));
                                            }
                                            for (final String Commands : Config.getInstance().getShop().getStringList("gui." + gui + ".list." + itemid + ".commands")) {
                                                PvPLevels.instance.getServer().dispatchCommand(PvPLevels.instance.getServer().getConsoleSender(), Commands.replace("{pvplevels_player}", player.getPlayer().getName()));
                                            }
                                            for (final String commandsmessage : Config.getInstance().getShop().getStringList("gui." + gui + ".list." + itemid + ".message")) {
                                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', commandsmessage));
                                            }
                                            continue;
                                        }
                                        // A failed withdrawal closes the menu and sends the item's
                                        // money messages. No command runs and no cooldown is set.
                                        player.closeInventory();
                                        for (final String pvpmoney : Config.getInstance().getShop().getStringList("gui." + gui + ".list." + itemid + ".money")) {
                                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', pvpmoney));
                                        }
                                        continue;
                                    }
                                    // Items with Vault and a cost of 0 or below take this path,
                                    // which also closes the inventory after running.
                                    if (Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".cooldown") != 0) {
                                        PvPLevels.instance.ShopCoolDowns.put(cooldownkey, Config.getInstance().getShop().getInt("gui." + gui + ".list." + itemid + ".cooldown"));
                                    }
                                    for (final String Commands : Config.getInstance().getShop().getStringList("gui." + gui + ".list." + itemid + ".commands")) {
                                        PvPLevels.instance.getServer().dispatchCommand(PvPLevels.instance.getServer().getConsoleSender(), Commands.replace("{pvplevels_player}", player.getPlayer().getName()));
                                    }
                                    for (final String commandsmessage : Config.getInstance().getShop().getStringList("gui." + gui + ".list." + itemid + ".message")) {
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', commandsmessage));
                                    }
                                    player.closeInventory();
                                }
                                else {
                                    // While the key is in ShopCoolDowns, each wait line is
                                    // colour-translated and has {pvplevels_cooldown} replaced by
                                    // the stored number, then the menu closes.
                                    for (final String waitmessage : Config.getInstance().getShop().getStringList("gui." + gui + ".list." + itemid + ".wait")) {
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', waitmessage).replace("{pvplevels_cooldown}", String.valueOf(PvPLevels.instance.ShopCoolDowns.get(cooldownkey))));
                                    }
                                    player.closeInventory();
                                }
                            }
                            else {
                                for (final String pvpshoprequire : Config.getInstance().getLanguage().getStringList("PvPShop.require")) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', pvpshoprequire));
                                }
                            }
                        }
                    }
                }
                // Every click in a matching shop inventory is cancelled, whatever the slot, so
                // items cannot be moved out of the menu.
                e.setCancelled(true);
            }
        }
    }
}
