package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

/** Stand-in for the host client's GameObjectDespawned event. */
@Value
public class GameObjectDespawned {
    TileObject gameObject;
}
