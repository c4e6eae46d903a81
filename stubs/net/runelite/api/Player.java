// Stand-in for the host client's Player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.SceneEntity;

public class Player extends SceneEntity {
    public Player(String name, WorldPoint location) {
        super(-1, name, location);
    }
}
