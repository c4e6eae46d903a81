// Stand-in for the host client's OverlayPanel: draws its panel, then clears it for the next frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.PanelComponent;

public class OverlayPanel {
    @Getter
    protected final PanelComponent panelComponent = new PanelComponent();

    @Getter
    @Setter
    private OverlayPosition position;

    public Dimension render(Graphics2D graphics) {
        Dimension size = panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return size;
    }
}
