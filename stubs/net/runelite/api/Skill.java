package net.runelite.api;

/** Stand-in for the host client's skills. */
public enum Skill {
    AGILITY
}
