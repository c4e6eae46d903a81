// Stand-in for the host client's GameTick event.
package net.runelite.api.events;

public class GameTick {
}
