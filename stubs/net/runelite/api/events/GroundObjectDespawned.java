package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

/** Stand-in for the host client's GroundObjectDespawned event. */
@Value
public class GroundObjectDespawned {
    TileObject groundObject;
}
