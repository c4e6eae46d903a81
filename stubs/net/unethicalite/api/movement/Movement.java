// Stand-in for the helper API's Movement: the host moves the player toward where it walks, tick by tick.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement {
    public static void walkTo(WorldPoint point) {
        setDestination(point);
    }

    public static void setDestination(WorldPoint point) {
        Client.get().setDestination(point);
    }

    public static boolean isWalking() {
        WorldPoint destination = Client.get().getDestination();
        return destination != null && !destination.equals(Players.getLocal().getWorldLocation());
    }

    public static boolean shouldWalk() {
        return !isWalking();
    }

    public static int getRunEnergy() {
        return Client.get().getRunEnergy();
    }

    public static boolean isStaminaBoosted() {
        return Client.get().isStaminaBoosted();
    }
}
