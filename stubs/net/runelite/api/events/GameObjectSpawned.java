// Stand-in for the host client's GameObjectSpawned event.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

@Value
public class GameObjectSpawned {
    TileObject gameObject;
}
