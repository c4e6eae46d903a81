// Stand-in for the helper API's world objects: an object, NPC, item or player of the stand-in world.
package net.unethicalite.api;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public class SceneEntity {
    private final int id;
    private final String name;
    private WorldPoint worldLocation;
    private final List<String> actions;
    private int animation = -1;
    private int quantity = 1;

    public SceneEntity(int id, String name, WorldPoint worldLocation, String... actions) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
        this.actions = Arrays.asList(actions);
    }

    /** True when one of the given actions is one of this one's. */
    public boolean hasAction(String... wanted) {
        return Arrays.stream(wanted).anyMatch(actions::contains);
    }

    public void interact(String action) {
        Client.get().getInteractions().add(name + " -> " + action);
    }

    public int distanceTo(WorldPoint point) {
        return point.distanceTo(worldLocation);
    }

    public int distanceTo(SceneEntity other) {
        return distanceTo(other.worldLocation);
    }

    /** The one of all that matches and stands nearest to the point, or null. */
    public static <T extends SceneEntity> T nearest(Collection<T> all, WorldPoint point, Predicate<? super T> filter) {
        return all.stream().filter(filter).min(Comparator.comparingInt(e -> e.distanceTo(point))).orElse(null);
    }
}
