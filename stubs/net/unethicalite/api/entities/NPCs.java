// Stand-in for the helper API's NPCs.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.SceneEntity;

public class NPCs {
    public static NPC getNearest(Predicate<NPC> filter) {
        return SceneEntity.nearest(Client.get().getNpcs(), Players.getLocal().getWorldLocation(), filter);
    }
}
