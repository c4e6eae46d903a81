// Stand-in for the host client's VarbitChanged event.
package net.runelite.api.events;

public class VarbitChanged {
}
