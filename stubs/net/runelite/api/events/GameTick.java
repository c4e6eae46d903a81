package net.runelite.api.events;

/** Stand-in for the host client's GameTick event. */
public class GameTick {
}
