package gartavia.task;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;

import squire.gg.hunter.SquireGartaviaConfig;
import squire.gg.hunter.SquireGartaviaPlugin;

@TaskDesc(name = "Checking Supplies", priority = 1337)
public class CheckSuppliesTask extends Task {

                @Inject
                public CheckSuppliesTask(final SquireGartaviaPlugin squireGartaviaPlugin, final SquireGartaviaConfig squireGartaviaConfig, final GartaviaTrapTracker gartaviaTrapTracker) {
                                this.plugin = squireGartaviaPlugin;
                                this.config = squireGartaviaConfig;
                                this.trapTracker = gartaviaTrapTracker;
                }

    // Decodes a Base64 DES payload whose key is the MD5 of the given key string.
    private static String decrypt(final String data, final String key) {
                                try {
                                                final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                                                                                .digest(key.getBytes(StandardCharsets.UTF_8)),
                                                                                CheckSuppliesTask.numbers[4]),
                                                                "DES");
                                                final Cipher instance = Cipher.getInstance("DES");
                                                instance.init(CheckSuppliesTask.numbers[3], secretKeySpec);
                                                return new String(instance.doFinal(Base64.getDecoder()
                                                                                .decode(data.getBytes(StandardCharsets.UTF_8))),
                                                                StandardCharsets.UTF_8);
                                }
                                catch (Exception ex) {
                                                ex.printStackTrace();
                                                return null;
                                }
                }

    private static String[] strings;

    private static int[] numbers;

    private static boolean isZero(final int n) {
                                return n == 0;
                }

    // Table of constants used throughout the class.
    private static void initNumbers() {
                                (CheckSuppliesTask.numbers = new int[5])[0] = 0 & (('b' ^ '2') & ~('_' ^ '\u000f'));
                                CheckSuppliesTask.numbers[1] = '\u0001';
                                CheckSuppliesTask.numbers[2] = ('w' ^ '?' ^ ('=' ^ 'p'));
                                CheckSuppliesTask.numbers[3] = '\u0002';
                                CheckSuppliesTask.numbers[4] = ('N' ^ 'w' ^ ('9' ^ '\b'));
                }

    private final GartaviaTrapTracker trapTracker;

                private final SquireGartaviaConfig config;

                private final SquireGartaviaPlugin plugin;

    private static void initStrings() {
                                (CheckSuppliesTask.strings = new String[CheckSuppliesTask.numbers[3]])[CheckSuppliesTask.numbers[0]] = decrypt("Arz8YxYjdsm4O0Zci4YaMzYtBvMCHxaZisq23iNvJuT1GDxpL9XpkpAzo5mq5PtOW3QG5lsF1Xo=", "NgPfk");
                                CheckSuppliesTask.strings[CheckSuppliesTask.numbers[1]] = decrypt("IYNMMo9F/34+jPQTTrU83OMx9TxSDiq/YLK8+JE4+pnOlZxTxzWKvQ==", "nZsLf");
                }

    private static boolean isAtMost(final int n, final int n2) {
                                return n <= n2;
                }

    private static boolean isNotSame(final Object o, final Object o2) {
                                return o != o2;
                }

    static {
                                initNumbers();
                                initStrings();
                }

    @Override
    public boolean run() {
                                if (isNotSame(this.trapTracker.getState(), GartaviaState.STARTING)) {
                                                return CheckSuppliesTask.numbers[0] != 0;
                                }
                                final EnergyRestoration energyRestoration = this.config.useEnergyRestoration();
                                if (isNotSame(energyRestoration, EnergyRestoration.NONE) && isZero(Inventory.getCount(energyRestoration.getItemId()))) {
                                                Log.info(CheckSuppliesTask.strings[CheckSuppliesTask.numbers[0]]);
                                                this.plugin.setNeedsBanking(CheckSuppliesTask.numbers[1] != 0);
                                                return CheckSuppliesTask.numbers[0] != 0;
                                }
                                if (isAtMost(Inventory.getFreeSlots(), CheckSuppliesTask.numbers[2])) {
                                                Log.info(CheckSuppliesTask.strings[CheckSuppliesTask.numbers[1]]);
                                                this.plugin.setNeedsBanking(CheckSuppliesTask.numbers[1] != 0);
                                }
                                return CheckSuppliesTask.numbers[0] != 0;
                }
}
