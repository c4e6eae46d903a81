package net.runelite.client.ui.overlay.components;

import java.awt.Color;

import lombok.Builder;
import lombok.Getter;

/** Stand-in for the host client's TitleComponent. */
@Builder
@Getter
public class TitleComponent {
    private final String text;
    private final Color color;
}
