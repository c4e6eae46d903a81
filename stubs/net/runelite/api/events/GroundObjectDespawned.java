// Stand-in for the host client's GroundObjectDespawned event.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

@Value
public class GroundObjectDespawned {
    TileObject groundObject;
}
