// Stand-in for the helper API's Inventory: 28 slots, one item each.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.Item;

public class Inventory {
    public static final int SIZE = 28;

    public static List<Item> getAll(Predicate<Item> filter) {
        return Client.get().getInventory().stream().filter(filter).collect(Collectors.toList());
    }

    public static Item getFirst(Predicate<Item> filter) {
        return getAll(filter).stream().findFirst().orElse(null);
    }

    public static Item getFirst(int... ids) {
        return getFirst(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId()));
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static int getCount(int id) {
        return getAll(i -> i.getId() == id).stream().mapToInt(Item::getQuantity).sum();
    }

    public static int getFreeSlots() {
        return SIZE - Client.get().getInventory().size();
    }
}
