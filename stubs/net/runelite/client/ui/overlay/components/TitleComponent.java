// Stand-in for the host client's TitleComponent.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class TitleComponent {
    private final String text;
    private final Color color;
}
