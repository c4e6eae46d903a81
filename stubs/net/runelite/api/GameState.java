package net.runelite.api;

/** Stand-in for the host client's game states. */
public enum GameState {
    LOGIN_SCREEN,
    LOGGING_IN,
    LOADING,
    LOGGED_IN,
    HOPPING
}
