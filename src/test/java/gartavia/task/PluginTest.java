package gartavia.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.items.Inventory;

import org.junit.jupiter.api.Test;

import squire.gg.hunter.SquireGartaviaPlugin;

class PluginTest extends HostTest {
    @Test
    void startAddsTheOverlayAndTrackerAndStopTakesThemAway() throws Exception {
        start();
        assertEquals(1, host.overlayManager.getOverlays().size());
        world.spawn(new TileObject(30519, "Rock", new WorldPoint(3704, 3810, 0)));
        assertEquals(1, tracker.getSpecialObjects().size());

        host.stop();
        assertTrue(host.overlayManager.getOverlays().isEmpty());
        world.spawn(new TileObject(30520, "Rock", new WorldPoint(3705, 3830, 0)));
        assertTrue(tracker.getSpecialObjects().isEmpty());
    }

    @Test
    void chatMessagesReachThePlugin() throws Exception {
        start();
        world.chat("A message");
        assertEquals(1, SquireGartaviaPlugin.getCount());
        assertTrue(plugin.isHerbSackFull());

        host.stop();
        assertEquals(0, SquireGartaviaPlugin.getCount());
        assertFalse(plugin.isHerbSackFull());
    }

    @Test
    void overlayDrawsTheRunAndNothingWhilePaintIsDisabled() throws Exception {
        start();
        host.tick();
        world.chat("A message");
        OverlayPanel overlay = host.overlayManager.getOverlays().get(0);
        Graphics2D graphics = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics();

        assertNotNull(overlay.render(graphics));
        List<String> drawn = overlay.getPanelComponent().getDrawn();
        assertTrue(drawn.get(2).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(List.of("STARTING", "false", "Finding Gartavia", "1"),
                List.of(drawn.get(6), drawn.get(8), drawn.get(10), drawn.get(12)));
        assertTrue(Long.parseLong(drawn.get(14)) > 0);

        plugin.setPaintDisabled(true);
        assertNull(overlay.render(graphics));
    }

    @Test
    void settingsReachTheTasks() throws Exception {
        world.getInventory().clear();
        world.getBank().add(new Item(3016, "Super energy(4)", 10));
        host.configManager.setConfiguration("useEnergyRestoration", EnergyRestoration.SUPER_ENERGY);
        host.configManager.setConfiguration("quantity", 3);
        start();
        standAt(BANK.getX(), BANK.getY());
        world.setBankOpen(true);

        host.tick();
        assertEquals(3, Inventory.getCount(3016));
        assertFalse(plugin.isNeedsBanking());
    }

    @Test
    void tasksRunByPriorityUntilOneActs() throws Exception {
        world.getInventory().clear();
        start();

        host.tick();
        assertTrue(plugin.isNeedsBanking());
        assertEquals("Banking", currentTask());
        assertEquals(BANK, world.getDestination());
    }
}
