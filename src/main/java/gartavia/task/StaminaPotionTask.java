/*
 * Drinks the configured energy-restoring item while the player is walking, run energy is below 50
 * and no stamina boost is active; every other path returns false. Config arrives by field
 * injection. The static block fills the int table before the string table, whose size and index
 * come from that int table.
 */
package gartavia.task;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import squire.gg.hunter.SquireGartaviaConfig;

/**
 * drinks stamina potion if it is used
 */
@TaskDesc(name = "Drinking stamina potion", priority = 1)
public class StaminaPotionTask extends Task {
    private static String[] strings;
    /**
     * ints[0] is 0 (a value ANDed with its complement) and serves as false and index 0. ints[1] is
     * the energy threshold, ints[2] is the sleep argument and cipher mode, and ints[3] is 1 (true,
     * and the array size).
     */
    private static int[] ints;

    static {
        initInts();
        initStrings();
    }

    @Inject
    private SquireGartaviaConfig config;

    @Override
    public boolean run() {
        // A reference comparison, which is sufficient for enum constants.
        if (sameObject(config.useEnergyRestoration(), EnergyRestoration.NONE)) return ints[0] != 0;
        Item pot = Inventory.getFirst(config.useEnergyRestoration().getItemIds());
        if (isNull(pot)) return ints[0] != 0;
        // Returns false when the player is not walking, so the item is only used while moving.
        if (isZero(Movement.isWalking() ? 1 : 0)) return ints[0] != 0;
        // With energy 49 and no boost it drinks; with energy 50, or with a boost active, it skips.
        if (lessThan(Movement.getRunEnergy(), ints[1]) && isZero(Movement.isStaminaBoosted() ? 1 : 0)) {
            pot.interact(strings[ints[0]]);
            sleep(ints[2]);
            return ints[3] != 0;
        }
        return ints[0] != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    private static boolean sameObject(Object first, Object second) {
        return first == second;
    }

    private static void initInts() {
        ints = new int[4];
        ints[0] = ' ' & ~' ';
        ints[1] = 50;
        ints[2] = 2;
        ints[3] = 1;
    }

    private static void initStrings() {
        strings = new String[ints[3]];
        strings[ints[0]] = decryptBlowfish("", "");
    }

    private static String decryptBlowfish(String crypted, String keyStr) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(crypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
