// Stand-in for the helper API's Players.
package net.unethicalite.api.entities;

import net.runelite.api.Client;
import net.runelite.api.Player;

public class Players {
    public static Player getLocal() {
        return Client.get().getLocalPlayer();
    }
}
