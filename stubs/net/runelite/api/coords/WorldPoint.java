// Stand-in for the host client's WorldPoint: a tile of the world.
package net.runelite.api.coords;

import lombok.Value;

import net.runelite.api.Client;
import net.unethicalite.api.SceneEntity;

@Value
public class WorldPoint {
    int x;
    int y;
    int plane;

    /** The larger of the distances on each axis; none (Integer.MAX_VALUE) on another plane. */
    public int distanceTo(WorldPoint other) {
        if (other.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public int distanceTo(SceneEntity entity) {
        return distanceTo(entity.getWorldLocation());
    }

    public static WorldPoint fromScene(Client client, int x, int y, int plane) {
        return new WorldPoint(x + client.getBaseX(), y + client.getBaseY(), plane);
    }
}
