package net.runelite.client.ui.overlay;

/** Stand-in for the host client's OverlayPosition. */
public enum OverlayPosition {
    BOTTOM_LEFT
}
