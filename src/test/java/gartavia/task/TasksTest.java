package gartavia.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

import org.junit.jupiter.api.Test;

class TasksTest extends HostTest {
    private void fillInventoryTo(int items) {
        while (world.getInventory().size() < items) {
            world.getInventory().add(new Item(199, "Grimy herb", 1));
        }
    }

    @Test
    void checkingSuppliesFlagsBankingWhenOutOfPotionsOrRoomWhileStarting() throws Exception {
        start();
        fillInventoryTo(22);
        host.tick();
        assertFalse(plugin.isNeedsBanking());

        fillInventoryTo(23);
        host.tick();
        assertTrue(plugin.isNeedsBanking());

        plugin.setNeedsBanking(false);
        world.getInventory().clear();
        world.setVarbit(5773, 2);
        host.tick();
        assertFalse(plugin.isNeedsBanking());

        world.setVarbit(5773, 0);
        host.tick();
        assertTrue(plugin.isNeedsBanking());

        plugin.setNeedsBanking(false);
        host.configManager.setConfiguration("useEnergyRestoration", EnergyRestoration.NONE);
        host.tick();
        assertFalse(plugin.isNeedsBanking());
    }

    @Test
    void findingGartaviaFollowsTheTrailToTheTunnel() throws Exception {
        start();
        host.tick();
        assertEquals("Finding Gartavia", currentTask());

        world.spawn(new TileObject(1, "Hidden spot", SPOT_K));
        world.setVarbit(5776, 1);
        world.setVarbit(5773, 2);
        host.tick();
        assertEquals(SPOT_K, world.getDestination());

        world.setVarbit(5766, 3);
        standAt(3740, 3830);
        host.tick();
        assertEquals(new WorldPoint(3703, 3826, 0), world.getDestination());

        standAt(3703 + 6, 3826);
        host.tick();
        assertNull(world.getDestination());

        plugin.setNeedsBanking(true);
        standAt(3740, 3830);
        assertFalse(get(GartaviaTask.class).run());
        assertNull(world.getDestination());
    }

    @Test
    void bankingWalksOpensWithdrawsAndClearsTheFlag() throws Exception {
        world.getInventory().clear();
        world.getBank().add(new Item(12625, "Stamina potion(4)", 2));
        world.getBank().add(new Item(12627, "Stamina potion(3)", 10));
        start();
        BankingTask banking = get(BankingTask.class);
        assertFalse(banking.run());

        plugin.setNeedsBanking(true);
        standAt(BANK.getX() + 6, BANK.getY());
        assertTrue(banking.run());
        assertEquals(BANK, world.getDestination());

        standAt(BANK.getX() + 5, BANK.getY());
        assertTrue(banking.run());
        assertTrue(Bank.isOpen());

        assertFalse(banking.run());
        assertEquals(2, Inventory.getCount(12625));
        assertEquals(3, Inventory.getCount(12627));
        assertFalse(plugin.isNeedsBanking());
        assertFalse(Bank.isOpen());
    }

    @Test
    void bankingStopsThePluginWhenTheBankHasTooFewPotions() throws Exception {
        world.getInventory().clear();
        world.getBank().add(new Item(12627, "Stamina potion(3)", 4));
        start();
        plugin.setNeedsBanking(true);
        standAt(BANK.getX(), BANK.getY());
        world.setBankOpen(true);

        assertTrue(get(BankingTask.class).run());
        assertEquals(4, Inventory.getCount(12627));
        assertTrue(host.overlayManager.getOverlays().isEmpty());
        host.tick();
        assertNull(currentTask());
    }

    @Test
    void drinkingStaminaWhileRunningLowAndNotBoosted() throws Exception {
        start();
        world.setDestination(BANK);
        world.setRunEnergy(49);
        host.tick();
        assertEquals("Drinking stamina potion", currentTask());
        assertEquals(1, world.getInteractions().size());
        assertTrue(world.getInteractions().get(0).startsWith("Stamina potion(4)"));

        StaminaPotionTask stamina = get(StaminaPotionTask.class);
        world.setRunEnergy(50);
        assertFalse(stamina.run());
        world.setRunEnergy(49);
        world.setStaminaBoosted(true);
        assertFalse(stamina.run());
        world.setStaminaBoosted(false);
        world.setDestination(null);
        assertFalse(stamina.run());
        assertEquals(1, world.getInteractions().size());
    }
}
