package gartavia.task;

import net.runelite.api.coords.WorldPoint;

// The start points, where a hunt is started by clicking a rock, mushroom or driftwood
public enum Destination {
    NORTH(new WorldPoint(3686, 3870, 0)),
    MIDDLE(new WorldPoint(3705, 3830, 0)),
    SOUTH(new WorldPoint(3704, 3810, 0)),
    FAR_SOUTH(new WorldPoint(3695, 3800, 0)),
    EAST(new WorldPoint(3751, 3850, 0));

    private final WorldPoint worldPoint;

    Destination(WorldPoint worldPoint) {
        this.worldPoint = worldPoint;
    }

    // The start point at the point, or null
    public static Destination fromPoint(WorldPoint point) {
        for (Destination destination : values()) {
            if (destination.worldPoint.equals(point)) {
                return destination;
            }
        }
        return null;
    }
}
