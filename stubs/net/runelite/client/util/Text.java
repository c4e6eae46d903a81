// Stand-in for the host client's Text.
package net.runelite.client.util;

public class Text {
    /** The text without its tags, such as colour tags. */
    public static String removeTags(String text) {
        return text.replaceAll("<[^>]*>", "");
    }
}
