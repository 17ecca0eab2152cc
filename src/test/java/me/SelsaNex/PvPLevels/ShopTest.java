/*
 * Checks the paged shop inventory. A click in the top inventory checks the player's level and
 * cooldown, charges through Vault and then runs a console give command. Each test opens the shop
 * with "as Steve pvpshop" or a console pvpshop and reads the open inventory with "screen". The
 * shop closes after a refusal or a purchase, so the tests reopen it before each further click.
 */
package me.SelsaNex.PvPLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ShopTest extends ServerHarness {

    /**
     * Each line is a slot number, the item name, and its lore separated by bars. Slot 53 holds the
     * next-page button.
     */
    static final String PAGE_ONE = "[screen] PvP Shop page: 1\n"
            + "[screen] 10 Diamond | Buy 1 diamond | Cost: $50 | Require Level: 0\n"
            + "[screen] 11 Emerald | Buy 1 emerald | Cost: $100 | Require Level: 0\n"
            + "[screen] 53 Next Page | Go to next page\n";

    @Test
    public void buyingChargesThroughVaultAndStartsACooldown() throws Exception {
        start();
        run("op Steve", "join Steve", "as Steve pvpshop");
        assertEquals(PAGE_ONE, run("screen Steve"));
        // Steve has no money, so he gets a refusal with no give command, and the inventory is
        // closed.
        String poor = run("click Steve 10");
        assertTrue(poor, poor.contains("[Steve] [PvPLevels] You don't have enough money!\n"));
        assertFalse(poor.contains("[console ran]"));
        assertEquals("[screen] none\n", run("screen Steve"));
        String bought = run("money Steve 500", "as Steve pvpshop", "click Steve 10");
        // The charge comes first (500 − 50 = 450), then the console give, then the purchase
        // message.
        assertTrue(bought, bought.contains("[vault] Steve balance 450\n[console ran] give Steve diamond 1\n[Steve] [PvPLevels] You have bought 1 diamond for $50!\n"));
        String again = run("click Steve 10");
        // The 100-second cooldown starts at purchase, and a click during it charges nothing.
        assertTrue(again, again.contains("[Steve] [PvPLevels] You have to wait 100 seconds to use again\n"));
        assertFalse(again.contains("[vault]"));
        assertEquals("[screen] none\n", run("screen Steve"));
        // 40 seconds later, 100 − 40 = 60 seconds remain.
        assertTrue(run("wait 40", "as Steve pvpshop", "click Steve 10").contains("You have to wait 60 seconds to use again"));
        // 40 + 60 = 100 seconds have passed, so the cooldown is over.
        run("wait 60", "as Steve pvpshop");
        // The second purchase charges another 50: 450 − 50 = 400.
        assertTrue(run("click Steve 10").contains("[vault] Steve balance 400\n"));
    }

    @Test
    public void pageButtonsMoveBetweenPagesAndLevelsAreRequired() throws Exception {
        start();
        // Clicking slot 53 turns to page 2.
        run("op Steve", "join Steve", "as Steve pvpshop", "click Steve 53");
        assertEquals("[screen] PvP Shop page: 2\n"
                + "[screen] 10 Lapis lazuli | Buy 1 lapis lazuli | Cost: $200 | Require Level: 4\n"
                + "[screen] 11 Redstone | Buy 1 redstone | Cost: $300 | Require Level: 5\n"
                + "[screen] 45 Go Back | Go back\n", run("screen Steve"));
        String low = run("click Steve 10");
        // Steve is level 0, and lapis needs level 4, so he is refused and not charged.
        assertTrue(low.contains("[Steve] [PvPLevels] You are not the required level!\n"));
        assertFalse(low.contains("[vault]"));
        // Slot 45 on page 2 goes back to page 1.
        run("click Steve 45");
        assertEquals(PAGE_ONE, run("screen Steve"));
    }

    @Test
    public void reopeningTheShopShowsEachItemOnce() throws Exception {
        start();
        // With perpage at 45 the items start at slot 0.
        edit("config.yml", "gui.1.perpage", 45);
        run("pvplevels reload", "op Steve", "join Steve", "as Steve pvpshop");
        String first = run("screen Steve");
        assertTrue(first, first.contains("[screen] 0 Diamond"));
        run("as Steve pvpshop");
        // A second opening gives exactly the same screen, so items added on the first opening are
        // not added again.
        assertEquals(first, run("screen Steve"));
    }

    @Test
    public void withoutVaultItemsAreFree() throws Exception {
        start();
        // With the Vault plug-in disabled, the item is given and the message sent, but no balance
        // is touched.
        String given = run("op Steve", "join Steve", "disable Vault", "as Steve pvpshop", "click Steve 11");
        assertTrue(given, given.contains("[console ran] give Steve emerald 1\n[Steve] [PvPLevels] You have bought 1 emerald for $100!\n"));
        assertFalse(given.contains("[vault]"));
    }

    @Test
    public void aClickInThePlayersOwnInventoryBuysNothing() throws Exception {
        start();
        run("money Steve 500", "op Steve", "join Steve", "as Steve pvpshop");
        // A diamond is put into Steve's own inventory so that the bottom-inventory slot holds an
        // item.
        runner.getServer().getPlayer("Steve").getInventory().setItem(10, new ItemStack(Material.DIAMOND));
        // Slot 64 is past the top inventory's last slot, 53, so the click lands in Steve's own
        // inventory and must buy nothing.
        String clicked = run("click Steve 64");
        assertFalse(clicked, clicked.contains("bought"));
        assertFalse(clicked.contains("[vault]"));
    }

    @Test
    public void theConsoleOpensTheShopForAPlayerAndPermissionIsChecked() throws Exception {
        start();
        // The console opens the shop for Steve even though he is not op.
        run("join Steve", "join Alex", "pvpshop Steve");
        assertEquals(PAGE_ONE, run("screen Steve"));
        assertEquals("[console] [PvPLevels] /pvpshop <player>\n", run("pvpshop"));
        // Alex is not op and runs the command himself, so the permission check refuses him and
        // nothing opens.
        assertTrue(run("as Alex pvpshop").contains("[Alex] [PvPLevels] You dont have permission"));
        assertEquals("[screen] none\n", run("screen Alex"));
    }
}
