// Stand-in for the host client's skills.
package net.runelite.api;

public enum Skill {
    AGILITY
}
