// Stand-in for the helper API's TileObjects.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.SceneEntity;

public class TileObjects {
    public static List<TileObject> getAll() {
        return List.copyOf(Client.get().getObjects());
    }

    public static TileObject getNearest(Predicate<TileObject> filter) {
        return getNearest(Players.getLocal().getWorldLocation(), filter);
    }

    public static TileObject getNearest(WorldPoint point, Predicate<TileObject> filter) {
        return SceneEntity.nearest(Client.get().getObjects(), point, filter);
    }

    public static TileObject getFirstAt(WorldPoint point, Predicate<TileObject> filter) {
        return Client.get().getObjects().stream()
                .filter(o -> o.getWorldLocation().equals(point))
                .filter(filter)
                .findFirst().orElse(null);
    }
}
