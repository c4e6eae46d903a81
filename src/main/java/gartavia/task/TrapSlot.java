package gartavia.task;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

// The trail varbits: each holds 0 while its trail is off, else 1 or 2 for the direction it is walked in
@Getter
public enum TrapSlot {
    TRAIL_5737(5737),
    TRAIL_5738(5738),
    TRAIL_5739(5739),
    TRAIL_5740(5740),
    TRAIL_5741(5741),
    TRAIL_5742(5742),
    TRAIL_5743(5743),
    TRAIL_5744(5744),
    TRAIL_5745(5745),
    TRAIL_5746(5746),
    TRAIL_5747(5747),
    TRAIL_5748(5748),
    TRAIL_5749(5749),
    TRAIL_5750(5750),
    TRAIL_5768(5768),
    TRAIL_5769(5769),
    TRAIL_5770(5770),
    TRAIL_5771(5771),
    TRAIL_5772(5772),
    TRAIL_5773(5773),
    TRAIL_5774(5774),
    TRAIL_5775(5775),
    TRAIL_5776(5776),
    TRAIL_5777(5777);

    private final int varbit;
    // The spot this trail leads to in its current direction, at that direction less one; the other is null
    private WorldPoint[] points = new WorldPoint[2];

    TrapSlot(int varbit) {
        this.varbit = varbit;
    }

    // Takes the value read from the varbit, or -1 when the trail is off
    void updateState(int value) {
        points = new WorldPoint[2];
        for (MapRegion region : MapRegion.values()) {
            for (TrailToSpot spot : region.getSpots()) {
                if (spot.getVarbitId() == varbit && spot.getValue() == value) {
                    points[value - 1] = region.getWorldPoint();
                }
            }
        }
    }
}
