package gartavia.task;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

// The search spots, with their group and the trails that lead to each
@Getter
public enum MapRegion {
    A1(ActiveTrap.A, new WorldPoint(3670, 3889, 0), new TrailToSpot(5742, 1, 31318), new TrailToSpot(5743, 1, 31321)),
    A2(ActiveTrap.A, new WorldPoint(3672, 3890, 0), new TrailToSpot(5738, 2, 31306)),
    B1(ActiveTrap.B, new WorldPoint(3728, 3893, 0), new TrailToSpot(5741, 2, 31315), new TrailToSpot(5742, 2, 31318),
            new TrailToSpot(5769, 1, 31336), new TrailToSpot(5770, 1, 31339)),
    C1(ActiveTrap.C, new WorldPoint(3697, 3875, 0), new TrailToSpot(5737, 2, 31303)),
    C2(ActiveTrap.C, new WorldPoint(3699, 3875, 0), new TrailToSpot(5740, 1, 31312), new TrailToSpot(5741, 1, 31315)),
    D1(ActiveTrap.D, new WorldPoint(3708, 3876, 0), new TrailToSpot(5746, 1, 31330), new TrailToSpot(5768, 1, 31333)),
    D2(ActiveTrap.D, new WorldPoint(3710, 3877, 0), new TrailToSpot(5740, 2, 31312), new TrailToSpot(5770, 2, 31339)),
    E1(ActiveTrap.E, new WorldPoint(3668, 3865, 0), new TrailToSpot(5771, 1, 31342), new TrailToSpot(5772, 1, 31345)),
    E2(ActiveTrap.E, new WorldPoint(3667, 3862, 0), new TrailToSpot(5743, 2, 31321)),
    F1(ActiveTrap.F, new WorldPoint(3681, 3860, 0), new TrailToSpot(5744, 1, 31324), new TrailToSpot(5745, 1, 31327),
            new TrailToSpot(5771, 2, 31342)),
    F2(ActiveTrap.F, new WorldPoint(3681, 3859, 0), new TrailToSpot(5739, 2, 31309)),
    G1(ActiveTrap.G, new WorldPoint(3694, 3847, 0), new TrailToSpot(5768, 2, 31333), new TrailToSpot(5775, 1, 31354)),
    G2(ActiveTrap.G, new WorldPoint(3698, 3847, 0), new TrailToSpot(5745, 2, 31327)),
    H1(ActiveTrap.H, new WorldPoint(3715, 3851, 0), new TrailToSpot(5776, 1, 31357), new TrailToSpot(5777, 1, 31360)),
    H2(ActiveTrap.H, new WorldPoint(3713, 3850, 0), new TrailToSpot(5746, 2, 31330), new TrailToSpot(5747, 1, 31363)),
    I1(ActiveTrap.I, new WorldPoint(3680, 3838, 0), new TrailToSpot(5773, 1, 31348), new TrailToSpot(5774, 1, 31351)),
    I2(ActiveTrap.I, new WorldPoint(3680, 3836, 0), new TrailToSpot(5744, 2, 31324), new TrailToSpot(5772, 2, 31345)),
    J1(ActiveTrap.J, new WorldPoint(3713, 3840, 0), new TrailToSpot(5776, 2, 31357), new TrailToSpot(5750, 1, 31372)),
    K1(ActiveTrap.SHORTCUT, new WorldPoint(3706, 3811, 0), new TrailToSpot(5773, 2, 31348), new TrailToSpot(5748, 1, 31366),
            new TrailToSpot(5749, 1, 31369));

    private final ActiveTrap trap;
    private final WorldPoint worldPoint;
    private final List<TrailToSpot> spots;

    MapRegion(ActiveTrap trap, WorldPoint worldPoint, TrailToSpot... spots) {
        this.trap = trap;
        this.worldPoint = worldPoint;
        this.spots = Arrays.asList(spots);
    }

    // True when the id is a footprint of any spot's trails
    public static boolean matchesId(int id) {
        return Arrays.stream(values()).flatMap(region -> region.spots.stream()).anyMatch(spot -> spot.footprintSet().contains(id));
    }

    // True when a search spot stands at the point
    public static boolean matchesLocation(WorldPoint point) {
        return Arrays.stream(values()).anyMatch(region -> region.worldPoint.equals(point));
    }
}
