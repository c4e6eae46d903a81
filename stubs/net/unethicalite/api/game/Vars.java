// Stand-in for the helper API's Vars.
package net.unethicalite.api.game;

import net.runelite.api.Client;

public class Vars {
    public static int getBit(int varbit) {
        return Client.get().getVarbitValue(varbit);
    }
}
