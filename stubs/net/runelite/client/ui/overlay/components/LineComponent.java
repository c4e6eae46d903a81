// Stand-in for the host client's LineComponent: a left and a right text.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class LineComponent {
    private final String left;
    private final String right;
}
