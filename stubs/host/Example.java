// Example: starts the plug-in in the stand-in host, on the island, and plays the game's side of one hunt:
// the player has no potions, so it banks first, then follows a trail to a spot and on to a tunnel.
// Prints a line a tick, writes one frame of the overlay to target/gartavia-overlay.png, and stops.
package host;

import gartavia.task.GartaviaTrapTracker;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.OverlayPanel;

import squire.gg.hunter.SquireGartaviaPlugin;

public class Example {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Host host = new Host();
        Client world = host.client;
        world.setMapRegions(new int[]{14651});
        world.setLocalPlayer(new Player("Hunter", new WorldPoint(3706, 3813, 0)));
        world.getBoostedLevels().put(Skill.AGILITY, 70);
        String[] startNames = {"Rock", "Mushroom", "Driftwood", "Rock", "Mushroom"};
        int[][] starts = {{3686, 3870}, {3705, 3830}, {3704, 3810}, {3695, 3800}, {3751, 3850}};
        for (int i = 0; i < starts.length; i++) {
            world.getObjects().add(new TileObject(30519 + i, startNames[i], new WorldPoint(starts[i][0], starts[i][1], 0), "Inspect"));
        }
        world.getObjects().add(new TileObject(31348, "Footprints", new WorldPoint(3708, 3818, 0), "Inspect"));
        world.getObjects().add(new TileObject(30530, "Hidden spot", new WorldPoint(3706, 3811, 0), "Search"));
        world.getObjects().add(new TileObject(30531, "Tunnel", new WorldPoint(3703, 3826, 0), "Attack"));
        world.getBank().add(new Item(12625, "Stamina potion(4)", 10, "Drink"));

        SquireGartaviaPlugin plugin = host.start(SquireGartaviaPlugin.class);
        GartaviaTrapTracker tracker = host.injector.getInstance(GartaviaTrapTracker.class);

        for (int tick = 1; tick <= 42; tick++) {
            int seen = world.getInteractions().size();
            host.tick();
            List<String> done = world.getInteractions().subList(seen, world.getInteractions().size());
            WorldPoint at = world.getLocalPlayer().getWorldLocation();
            System.out.printf("tick %2d  state=%-10s task=%-24s at=(%d, %d)  %s%n", tick, tracker.getState(),
                    plugin.getManager().getCurrentTask(), at.getX(), at.getY(), String.join("; ", done));

            // The game's side
            if (tick == 16) {
                world.setVarbit(5773, 2); // a trail to the southern spot
            } else if (tick == 20) {
                world.setRunEnergy(40);
            } else if (!done.isEmpty() && done.get(0).startsWith("Stamina")) {
                world.setStaminaBoosted(true);
                world.setRunEnergy(100);
            } else if (tick == 29) {
                world.setVarbit(5766, 3); // the trail ends at the third tunnel
            } else if (tick == 36) {
                world.chat("You harvest the herbs.");
                world.setVarbit(5773, 0);
                world.setVarbit(5766, 0);
            }
        }

        OverlayPanel overlay = host.overlayManager.getOverlays().get(0);
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        Dimension size = overlay.render(graphics);
        graphics.dispose();
        File png = new File("target/gartavia-overlay.png");
        png.getParentFile().mkdirs();
        ImageIO.write(image.getSubimage(0, 0, size.width, size.height), "png", png);
        System.out.println("overlay frame: " + png.getPath());
        host.stop();
    }
}
