// Stand-in for the host client's GameObjectDespawned event.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

@Value
public class GameObjectDespawned {
    TileObject gameObject;
}
