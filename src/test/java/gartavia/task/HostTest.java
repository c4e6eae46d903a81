package gartavia.task;

import host.Host;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import squire.gg.hunter.SquireGartaviaPlugin;

// The plug-in in the stand-in host: a player with one stamina potion, on the island, not yet started
abstract class HostTest {
    static final WorldPoint SPOT_K = new WorldPoint(3706, 3811, 0);
    static final WorldPoint BANK = new WorldPoint(3740, 3804, 0);

    final Host host = new Host();
    final Client world = host.client;
    SquireGartaviaPlugin plugin;
    TileObjectTracker tracker;

    @BeforeEach
    void island() {
        world.setMapRegions(new int[]{14652});
        world.setLocalPlayer(new Player("Hunter", new WorldPoint(3740, 3830, 0)));
        world.getInventory().add(new Item(12625, "Stamina potion(4)", 1, "Drink"));
    }

    // Starts the plug-in as the host does, and runs the job it leaves for the next tick
    void start() throws Exception {
        plugin = host.start(SquireGartaviaPlugin.class);
        tracker = get(TileObjectTracker.class);
        host.clientThread.runQueued();
    }

    // The kill count is the plug-in's static: stopping clears it for the next test
    @AfterEach
    void stop() {
        if (plugin != null) {
            host.stop();
        }
    }

    <T> T get(Class<T> type) {
        return host.injector.getInstance(type);
    }

    // Puts the player at the tile, standing still
    void standAt(int x, int y) {
        world.getLocalPlayer().setWorldLocation(new WorldPoint(x, y, 0));
        world.setDestination(null);
    }

    String currentTask() {
        return plugin.getManager().getCurrentTask();
    }
}
