package net.runelite.api;

/** Stand-in for the host client's menu actions. */
public enum MenuAction {
    GAME_OBJECT_FIRST_OPTION
}
