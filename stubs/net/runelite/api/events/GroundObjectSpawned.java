// Stand-in for the host client's GroundObjectSpawned event.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

@Value
public class GroundObjectSpawned {
    TileObject groundObject;
}
