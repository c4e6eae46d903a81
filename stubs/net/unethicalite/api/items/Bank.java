// Stand-in for the helper API's Bank: items move for real between the bank and the inventory.
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.Item;

public class Bank {
    public enum WithdrawMode {
        ITEM
    }

    public static boolean isOpen() {
        return Client.get().isBankOpen();
    }

    public static boolean open() {
        Client.get().getInteractions().add("Bank -> Open");
        Client.get().setBankOpen(true);
        return true;
    }

    public static void close() {
        Client.get().setBankOpen(false);
    }

    private static Item find(Predicate<Item> filter) {
        return Client.get().getBank().stream().filter(i -> i.getQuantity() > 0).filter(filter).findFirst().orElse(null);
    }

    public static boolean contains(int id) {
        return find(i -> i.getId() == id) != null;
    }

    /**
     * includeNoted is ignored in this stub.
     */
    public static int getCount(boolean includeNoted, int id) {
        Item item = find(i -> i.getId() == id);
        return item == null ? 0 : item.getQuantity();
    }

    /** Takes up to the amount into free slots, one item a slot. */
    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode) {
        Item item = find(filter);
        if (item == null) {
            return;
        }
        // The mode is ignored, and even stackable items are split one per slot; in the game
        // stackable items such as coins share a single slot.
        int taken = Math.min(Math.min(amount, item.getQuantity()), net.unethicalite.api.items.Inventory.getFreeSlots());
        for (int i = 0; i < taken; i++) {
            Client.get().getInventory().add(new Item(item.getId(), item.getName(), 1, item.getActions().toArray(new String[0])));
        }
        item.setQuantity(item.getQuantity() - taken);
    }

    public static void withdraw(int id, int amount, WithdrawMode mode) {
        withdraw(i -> i.getId() == id, amount, mode);
    }

    /** Moves every item of the id from the inventory into the bank. */
    public static void depositAll(int id) {
        List<Item> moved = net.unethicalite.api.items.Inventory.getAll(i -> i.getId() == id);
        if (moved.isEmpty()) {
            return;
        }
        Client.get().getInventory().removeAll(moved);
        int count = moved.stream().mapToInt(Item::getQuantity).sum();
        Item banked = Client.get().getBank().stream().filter(i -> i.getId() == id).findFirst().orElse(null);
        if (banked == null) {
            Client.get().getBank().add(new Item(id, moved.get(0).getName(), count, moved.get(0).getActions().toArray(new String[0])));
        } else {
            banked.setQuantity(banked.getQuantity() + count);
        }
    }

    /** The inventory as the bank screen shows it. */
    public static class Inventory {
        public static Item getFirst(Predicate<Item> filter) {
            return net.unethicalite.api.items.Inventory.getFirst(filter);
        }
    }
}
