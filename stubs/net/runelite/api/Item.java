// Stand-in for the host client's Item: a stack of one id in the inventory or the bank.
package net.runelite.api;

import net.unethicalite.api.SceneEntity;

public class Item extends SceneEntity {
    public Item(int id, String name, int quantity, String... actions) {
        super(id, name, null, actions);
        setQuantity(quantity);
    }
}
