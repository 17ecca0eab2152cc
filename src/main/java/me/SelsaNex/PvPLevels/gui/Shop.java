/*
 * Builds and opens a chest menu for a player from the shop file's gui.<number> section. It sets
 * the menu's size and coloured title, places each listed item with its title and lore at its
 * configured slot, and adds next-page and go-back buttons. A page number kept per player, stored
 * by UUID string and starting at 1, decides which slice of the collected items is copied into the
 * first slots and which buttons appear. Item specs written as id or id:data become stacks through
 * getiddata. One shared instance holds the item list, the page map and the index, so every caller
 * works on the same state.
 */
package me.SelsaNex.PvPLevels.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.SelsaNex.PvPLevels.PvPLevels;
import me.SelsaNex.PvPLevels.utils.Config;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop {
	/**
	 * Created once, when the class loads; getInstance always returns this same object.
	 */
	static Shop instance = new Shop();
    public static Shop getInstance() {
        return instance;
    }

    /**
     * Items gathered during the current setup call, in the order the configuration lists them; the
     * paging loop indexes into this list.
     */
    ArrayList<ItemStack> items = new ArrayList<>();
	/**
	 * Page number for each player, keyed by UUID string and kept across calls; setup only inserts
	 * 1 when the key is absent and otherwise reads the stored value.
	 */
	public HashMap<String, Integer> pageID = new HashMap<String, Integer>();
    /**
     * Start of the current page slice; each pass sets it from the page number, and the copy loop
     * then advances it.
     */
    int index = 0;
	
	@SuppressWarnings("deprecation")
	public void setup(Player p, Integer guinumber) {
		int slots = Config.getInstance().getShop().getInt("gui." + guinumber + ".slots");
		String name = Config.getInstance().getShop().getString("gui." + guinumber + ".name");
		name = ChatColor.translateAlternateColorCodes('&', name);
    	Inventory inventory = PvPLevels.instance.getServer().createInventory(null, slots, name);
		// The list holds this open's items only.
		items.clear();
		if (!pageID.containsKey(p.getPlayer().getUniqueId().toString())) {
			pageID.put(p.getPlayer().getUniqueId().toString(), 1);
		}
		// Each direct child key under list is one item entry; getKeys(false) does not walk nested
		// keys.
		for (String itemid : Config.getInstance().getShop().getConfigurationSection("gui." + guinumber + ".list").getKeys(false)) {
			ItemStack item = getiddata(Config.getInstance().getShop().getString("gui." + guinumber + ".list." + itemid + ".ID"));
        	ItemMeta itemMeta = item.getItemMeta();
        	List<String> lorestoset = new ArrayList<String>();
        	// Every lore line is cast to String and has its & colour codes translated.
        	for (Object lores : Config.getInstance().getShop().getList("gui." + guinumber  + ".list." + itemid + ".lores")) {
        		lorestoset.add(ChatColor.translateAlternateColorCodes('&', (String) lores));
        	}
        	String title = Config.getInstance().getShop().getString("gui." + guinumber + ".list." + itemid + ".title");
        	title = ChatColor.translateAlternateColorCodes('&', title);
        	itemMeta.setDisplayName(title);
        	itemMeta.setLore(lorestoset);
            item.setItemMeta(itemMeta);
            inventory.setItem(Config.getInstance().getShop().getInt("gui." + guinumber + ".list." + itemid + ".POSITION"), item);
        	
        	int page = pageID.get(p.getPlayer().getUniqueId().toString());
            
            items.add(item);

            // perpage comes from the main config, while every other value here comes from the shop
            // file.
            int perPage = Config.getInstance().getConfig().getInt("gui." + guinumber + ".perpage");
			// First index on the page: with page 2 and perPage 9 this is 18 - 9 = 9, so items 9 to
			// 17 belong to that page.
			index = (page * perPage) - perPage;
			
			int nextPage = page + 1;
            // The next-page button appears only when a section numbered page + 1 exists in the
            // shop file; its look and slot are read from the current gui section.
            if (Config.getInstance().getShop().contains("gui." + nextPage)) {
	        	if (pageID.get(p.getPlayer().getUniqueId().toString()) > 0) {
	        		ItemStack nextpage = getiddata(Config.getInstance().getShop().getString("gui." + guinumber + ".nextpage.ID"));
		        	ItemMeta nextpagemeta = nextpage.getItemMeta();
		        	String DisplayNameNextPage = Config.getInstance().getShop().getString("gui." + guinumber + ".nextpage.displayname");
		        	DisplayNameNextPage = ChatColor.translateAlternateColorCodes('&', DisplayNameNextPage);
		        	nextpagemeta.setDisplayName(DisplayNameNextPage);
		        	if (Config.getInstance().getShop().getList("gui." + guinumber + ".nextpage.lores") != null) {
		        		List<String> lorenextpage = new ArrayList<String>();
		        		for (Object loresnextpage : Config.getInstance().getShop().getList("gui." + guinumber  + ".nextpage.lores")) {
		        			lorenextpage.add(ChatColor.translateAlternateColorCodes('&', (String) loresnextpage));
		        		}
		        		nextpagemeta.setLore(lorenextpage);
		        	}
		        	nextpage.setItemMeta(nextpagemeta);
		        	inventory.setItem(Config.getInstance().getShop().getInt("gui." + guinumber + ".nextpage.slot"), nextpage);
			    }
            }
			
			// The go-back button appears only after page 1.
			if (pageID.get(p.getPlayer().getUniqueId().toString()) > 1) {
				ItemStack goback = getiddata(Config.getInstance().getShop().getString("gui." + guinumber + ".goback.ID"));
		        ItemMeta gobackmeta = goback.getItemMeta();
		        String DisplayNameGoBack = Config.getInstance().getShop().getString("gui." + guinumber + ".goback.displayname");
		        DisplayNameGoBack = ChatColor.translateAlternateColorCodes('&', DisplayNameGoBack);
		        gobackmeta.setDisplayName(DisplayNameGoBack);
		        if (Config.getInstance().getShop().getList("gui." + guinumber + ".goback.lores") != null) {
		        	List<String> loregoback = new ArrayList<String>();
		        	for (Object loresgoback : Config.getInstance().getShop().getList("gui." + guinumber  + ".goback.lores")) {
		        		loregoback.add(ChatColor.translateAlternateColorCodes('&', (String) loresgoback));
		        	}
		        	gobackmeta.setLore(loregoback);
		        }
		        goback.setItemMeta(gobackmeta);
		        inventory.setItem(Config.getInstance().getShop().getInt("gui." + guinumber + ".goback.slot"), goback);
			}

		    // This runs on every pass of the item loop, so by the last pass every gathered item up
		    // to the page end has been placed, at its offset within the page. Example: page 1,
		    // perPage 9 and three items gathered give index 0 and end min(9, 3) = 3, which fills
		    // slots 0 to 2. These writes come last in each pass, so they replace a POSITION item
		    // or a button that shares their slot. With perPage 0 the range is empty and no modulo
		    // runs.
		    for (int endIndex = Math.min(index + perPage, items.size()); index < endIndex; index++) {
		    	inventory.setItem(index % perPage, items.get(index));
		    }
		}
        p.openInventory(inventory);
    }
	@SuppressWarnings("deprecation")
	public ItemStack getiddata(String id)
	{
		   // Accepts "id" or "id:data", and both parts must be plain numbers or parsing throws
		   // NumberFormatException. With two parts, "5:2" gives a stack of one item 5 with data
		   // value 2; any other number of parts uses only the first part.
		   String[] idData = id.split(":");
		   int itemId = Integer.parseInt(idData[0]);
		   if (idData.length==2)
		   {
		     short itemData = Short.parseShort(idData[1]);
		     return new ItemStack(Material.getMaterial(itemId), 1, itemData);
		   }
		   return new ItemStack(Material.getMaterial(itemId));
    }
}
