// Stand-in for the host client's PanelComponent: a title and lines, drawn one under another.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class PanelComponent {
    @Getter
    private final List<Object> children = new ArrayList<>();

    /** The texts drawn in the last frame, in order. */
    @Getter
    private final List<String> drawn = new ArrayList<>();

    @Setter
    private Dimension preferredSize = new Dimension(200, 0);

    /**
     * Stacks rows one font height apart with fixed 4-pixel margins on a fixed translucent black
     * backdrop, ignoring the orientation, gap, border and background colour that RuneLite's panel
     * honours.
     */
    public Dimension render(Graphics2D graphics) {
        drawn.clear();
        FontMetrics metrics = graphics.getFontMetrics();
        int width = preferredSize.width;
        int y = 0;
        graphics.setColor(new Color(0, 0, 0, 160));
        graphics.fillRect(0, 0, width, (children.size() + 1) * metrics.getHeight());
        for (Object child : children) {
            y += metrics.getHeight();
            if (child instanceof TitleComponent) {
                TitleComponent title = (TitleComponent) child;
                draw(graphics, title.getColor(), String.valueOf(title.getText()), (width - metrics.stringWidth(String.valueOf(title.getText()))) / 2, y);
            } else {
                LineComponent line = (LineComponent) child;
                String right = String.valueOf(line.getRight());
                draw(graphics, Color.WHITE, String.valueOf(line.getLeft()), 4, y);
                draw(graphics, Color.WHITE, right, width - 4 - metrics.stringWidth(right), y);
            }
        }
        return new Dimension(width, y + metrics.getHeight());
    }

    private void draw(Graphics2D graphics, Color color, String text, int x, int y) {
        graphics.setColor(color);
        graphics.drawString(text, x, y);
        drawn.add(text);
    }
}
