package net.runelite.api.events;

/** Stand-in for the host client's VarbitChanged event. */
public class VarbitChanged {
}
