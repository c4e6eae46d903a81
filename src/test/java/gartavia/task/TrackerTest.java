package gartavia.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TrackerTest extends HostTest {
    @Test
    void objectsLandInTheirMapByIdOrPlaceAndLeaveOnDespawn() throws Exception {
        TileObject start = new TileObject(30523, "Driftwood", new WorldPoint(3751, 3850, 0));
        world.getObjects().add(start);
        start();
        TileObject footprint = new TileObject(31349, "Footprints", new WorldPoint(3700, 3820, 0));
        TileObject spot = new TileObject(1, "Hidden spot", SPOT_K);
        TileObject tunnel = new TileObject(2, "Tunnel", new WorldPoint(3681, 3863, 0));
        List.of(footprint, spot, tunnel, new TileObject(3, "Tree", new WorldPoint(3700, 3700, 0))).forEach(world::spawn);

        assertEquals(Map.of(start.getWorldLocation(), start), tracker.getSpecialObjects());
        assertEquals(Map.of(footprint.getWorldLocation(), footprint), tracker.getIdMatchedObjects());
        assertEquals(Map.of(SPOT_K, spot), tracker.getLocatedObjects());
        assertEquals(Map.of(tunnel.getWorldLocation(), tunnel), tracker.getSpecialPointObjects());

        List.of(start, footprint, spot, tunnel).forEach(world::despawn);
        assertTrue(tracker.getSpecialObjects().isEmpty() && tracker.getIdMatchedObjects().isEmpty()
                && tracker.getLocatedObjects().isEmpty() && tracker.getSpecialPointObjects().isEmpty());
    }

    @Test
    void varbitsGiveTheTrailUntilItEnds() throws Exception {
        start();
        world.setVarbit(5773, 2);
        assertEquals(ActiveTrap.SHORTCUT, tracker.getActiveGroup());
        assertEquals(new TrailToSpot(5773, 2, 31348), tracker.getActiveState());
        assertEquals(Set.of(31348, 31349), tracker.getRelatedIds());

        world.setVarbit(5776, 1);
        world.setVarbit(5766, 3);
        assertEquals(List.of(MapRegion.K1, MapRegion.H1), tracker.getMatchedRegions());
        assertEquals(3, tracker.getStage());

        world.setVarbit(5773, 0);
        world.setVarbit(5776, 0);
        assertNull(tracker.getActiveGroup());
        assertTrue(tracker.getMatchedRegions().isEmpty());
        assertEquals(0, tracker.getStage());
    }

    @Test
    void hoppingAndLoggingInStartANewTrailAndLoadingChecksTheRegion() throws Exception {
        start();
        for (GameState state : List.of(GameState.HOPPING, GameState.LOGGING_IN)) {
            world.setVarbit(5773, 2);
            world.setGameState(state);
            assertNull(tracker.getActiveGroup(), state.name());
            assertTrue(tracker.getMatchedRegions().isEmpty());
        }
        world.setVarbit(5773, 2);
        world.setGameState(GameState.LOGGED_IN);
        assertEquals(ActiveTrap.SHORTCUT, tracker.getActiveGroup());

        world.spawn(new TileObject(30519, "Rock", new WorldPoint(3704, 3810, 0)));
        world.setMapRegions(new int[]{12850});
        world.setGameState(GameState.LOADING);
        assertFalse(tracker.isInTargetRegion());
        assertTrue(tracker.getSpecialObjects().isEmpty());

        world.setMapRegions(new int[]{12850, 14907});
        world.setGameState(GameState.LOADING);
        assertTrue(tracker.isInTargetRegion());
    }

    @Test
    void stateFollowsTheVarbitsAndTheDistanceToTheNextSpot() throws Exception {
        start();
        GartaviaTrapTracker traps = get(GartaviaTrapTracker.class);
        assertEquals(GartaviaState.STARTING, traps.getState());

        world.setVarbit(5773, 2);
        standAt(SPOT_K.getX() + 8, SPOT_K.getY());
        assertEquals(GartaviaState.PATHING, traps.getState());
        standAt(SPOT_K.getX() + 7, SPOT_K.getY() - 7);
        assertEquals(GartaviaState.INSPECTING, traps.getState());

        world.setVarbit(5773, 1);
        assertEquals(GartaviaState.PATHING, traps.getState());
        standAt(3680, 3838);
        assertEquals(GartaviaState.INSPECTING, traps.getState());

        world.setVarbit(5766, 1);
        assertEquals(GartaviaState.FINISHING, traps.getState());
    }
}
