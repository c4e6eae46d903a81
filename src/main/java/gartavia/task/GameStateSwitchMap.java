package gartavia.task;

import net.runelite.api.GameState;

// The case numbers of TileObjectTracker.onGameStateChanged by game state ordinal: hopping (1) and logging in (2)
// start a new trail, loading (3) reloads the scene; any other state is 0
final class GameStateSwitchMap {
    static final int[] CASES = new int[GameState.values().length];

    static {
        CASES[GameState.HOPPING.ordinal()] = 1;
        CASES[GameState.LOGGING_IN.ordinal()] = 2;
        CASES[GameState.LOADING.ordinal()] = 3;
    }

    private GameStateSwitchMap() {
    }
}
