/*
 * Runs the banking round trip whenever the plugin flags banking as needed. It walks to a fixed
 * tile, opens the bank, deposits matching items, tops up a sack item and energy-restoring items,
 * and then clears the flag and closes the bank. Each call takes at most one such step, and most
 * steps end the call. State lives in the plugin's needsBanking and herbSackFull flags and the
 * config. Item names are matched by lowercase substring against a string table filled once in the
 * static initializer.
 */
package gartavia.task;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;

import squire.gg.hunter.SquireGartaviaConfig;
import squire.gg.hunter.SquireGartaviaPlugin;

@TaskDesc(name = "Banking", priority = 2)
public class BankingTask extends Task {


    private static final Logger log = org.slf4j.LoggerFactory.getLogger(BankingTask.class);

    private final SquireGartaviaConfig config;
    private final SquireGartaviaPlugin plugin;
    private final CheckSuppliesTask taskContext;


    /**
     * Target tile for walking; once the player is within five tiles, the task opens the bank
     * instead.
     */
    private final static WorldPoint bankSpot = new WorldPoint(3740, 3804, 0);

    /**
     * Filled once by the static initializer before any instance exists. The filters and run()
     * index into it, so indices 0 to 7 must stay aligned with initStrings, and entries must be
     * lowercase to match lowercased names.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    /**
     * Matches the sack item itself, both when testing the inventory and when withdrawing one from
     * the bank.
     */
    Predicate<Item> herbSackFilter = item -> item.getName().toLowerCase().contains(strings[4]);
    // Matches items that are deposited into the bank
    Predicate<Item> herbFilter = item -> {
        // An item that matches any one of the three substrings counts as a deposit target.
        return item.getName().toLowerCase().contains(strings[5]) || item.getName().toLowerCase().contains(strings[6]) || item.getName().toLowerCase().contains(strings[7]);
    };

    @Inject
    public BankingTask(SquireGartaviaConfig config, SquireGartaviaPlugin plugin, CheckSuppliesTask taskContext) {
        this.config = config;
        this.plugin = plugin;
        this.taskContext = taskContext;
    }

    /**
     * Returns true when it acted in this call. Returns false when banking is not needed, when
     * Movement.shouldWalk() refuses, or once every step has finished.
     */
    public boolean run() {
        if (!plugin.isNeedsBanking()) return false;

        if (!Movement.shouldWalk()) return false;

        final Player local = Players.getLocal();
        if (!Bank.isOpen()) {
            // At eight tiles away it walks and ends the call; at five or fewer it tries to open
            // the bank and returns that result.
            if (local.distanceTo(bankSpot) > 5) {
                Movement.walkTo(bankSpot);
                return true;
            }
            return Bank.open();
        }

        // Holding a matching item while the sack option is on resets the full flag, so the
        // sack-filling step below can run again.
        if (config.useHerbSack() && Inventory.contains(i -> i.getName().toLowerCase().contains(strings[3]))) {
            plugin.setHerbSackFull(false);
        }
        // Deposits come first and end the call, so withdrawals only happen once none of these
        // items are left in the inventory.
        if (Inventory.contains(herbFilter)) {
            depositMatching(herbFilter);
            return true;
        }
        // Withdraws one sack when none is held, but does not return, so the later steps still run
        // in this same call.
        if (config.useHerbSack() && !Inventory.contains(herbSackFilter))
            Bank.withdraw(herbSackFilter, 1, Bank.WithdrawMode.ITEM);


        // Runs only while the sack is not marked full and a matching item is held. It interacts
        // with the first matching bank-inventory item using the stored action text, then ends the
        // call.
        if (config.useHerbSack() && !plugin.isHerbSackFull() && Inventory.contains(i -> i.getName().toLowerCase().contains(strings[2]))) {
            Bank.Inventory.getFirst(i -> i.getName().toLowerCase().contains(strings[1])).interact(strings[0]);
            return true;
        }
        final EnergyRestoration restoration = config.useEnergyRestoration();
        if (restoration != EnergyRestoration.NONE) {
            // toWithdraw counts how many are still wanted, and each id's banked count is
            // subtracted from it. With quantity 4 and banked counts 3 then 5, it goes 4, 1, -4 and
            // then stops.
            int toWithdraw = config.quantity();
            for (int id : restoration.getItemIds()) {

                if (Bank.contains(id)) {
                    int bankedCount = Bank.getCount(true, id);
                    Bank.withdraw(id, toWithdraw, Bank.WithdrawMode.ITEM);
                    toWithdraw -= bankedCount;
                    if (toWithdraw <= 0) break;
                }
            }
            // If the banked items across all ids fall short of the configured quantity, the plugin
            // is stopped and the call reports that it acted.
            if (toWithdraw > 0) {
                Log.debug("" + config.useEnergyRestoration() + "");
                plugin.forceStop();
                return true;
            }
        }

        // Reached only when no step above had work to do; clearing the flag stops run() from
        // banking again until the plugin sets it.
        plugin.setNeedsBanking(false);
        Bank.close();
        return false;
    }

    // Deposits every matching item, at most nine of them; true if anything was deposited
    public static boolean depositMatching(Predicate<Item> predicate) {
        int remaining = 8;
        for (Item item : Inventory.getAll(predicate)) {
            Bank.depositAll(item.getId());
            // The post-decrement compares the old value: the first deposit checks 8 and leaves 7,
            // so the ninth deposit is the one that returns true.
            if (remaining-- <= 0) return true;
        }
        // This is below 8 exactly when at least one item was deposited; an empty match leaves 8
        // and gives false.
        return remaining < 8;
    }

    private static void initStrings() {
        strings = new String[8];
        strings[0] = decryptXor("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptCipher("", "");
        strings[3] = decryptCipher("", "");
        strings[4] = decryptXor("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptXor("", "");
    }

    /**
     * Uses the first eight bytes of a digest of keyStr as the key and decrypts the Base64-decoded
     * input with the provider's default DES mode and padding. Any failure prints the stack trace
     * and returns null.
     */
    private static String decryptDes(String crypted, String keyStr) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(crypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same shape as decryptDes, but the whole digest becomes the key; failures print the trace and
     * return null.
     */
    private static String decryptCipher(String crypted, String keyStr) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(crypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs character i with key character i mod key length. With a
     * 3-character key, the fourth character reuses the first key character.
     */
    private static String decryptXor(String crypted, String keyStr) {
        crypted = new String(Base64.getDecoder().decode(crypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = keyStr.toCharArray();
        int keyIndex = 0;
        for (char c : crypted.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }
}
