package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

/** Stand-in for the host client's GroundObjectSpawned event. */
@Value
public class GroundObjectSpawned {
    TileObject groundObject;
}
