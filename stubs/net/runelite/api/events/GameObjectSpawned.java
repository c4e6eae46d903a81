package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

/** Stand-in for the host client's GameObjectSpawned event. */
@Value
public class GameObjectSpawned {
    TileObject gameObject;
}
