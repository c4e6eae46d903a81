// Stand-in for the helper API's Skills.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Skill;

public class Skills {
    public static int getBoostedLevel(Skill skill) {
        return Client.get().getBoostedLevels().getOrDefault(skill, 1);
    }
}
