package gartavia.task;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

public class GartaviaTrapTracker {

                private static String[] strings;

                private static int[] numbers;

                public static final String label;

                public static final List<WorldPoint> finishPoints;

                public static final List<Integer> startObjectIds;

    // Decodes a Base64 DES payload whose key is derived from the given key string.
    private static String decrypt(final String data, final String key) {
                                try {
                                                final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                                                                                .digest(key.getBytes(StandardCharsets.UTF_8)),
                                                                                GartaviaTrapTracker.numbers[33]),
                                                                "DES");
                                                final Cipher instance = Cipher.getInstance("DES");
                                                instance.init(GartaviaTrapTracker.numbers[2], secretKeySpec);
                                                return new String(instance.doFinal(Base64.getDecoder()
                                                                                .decode(data.getBytes(StandardCharsets.UTF_8))),
                                                                StandardCharsets.UTF_8);
                                }
                                catch (Exception ex) {
                                                ex.printStackTrace();
                                                return null;
                                }
                }

    private static void initStrings() {
                                GartaviaTrapTracker.strings = new String[GartaviaTrapTracker.numbers[13]];
                                GartaviaTrapTracker.strings[GartaviaTrapTracker.numbers[0]] = decrypt("", "");
                                GartaviaTrapTracker.strings[GartaviaTrapTracker.numbers[1]] = decrypt("", "");
                                GartaviaTrapTracker.strings[GartaviaTrapTracker.numbers[2]] = decrypt("", "");
                                GartaviaTrapTracker.strings[GartaviaTrapTracker.numbers[7]] = decrypt("", "");
                }

                @Inject
                private TileObjectTracker objectTracker;

                // Table of constants used throughout the class.
                private static void initNumbers() {
                                (GartaviaTrapTracker.numbers = new int[36])[0] = '\u0001' & ('\u0001' ^ -'\u0001');
                                GartaviaTrapTracker.numbers[1] = '\u0001';
                                GartaviaTrapTracker.numbers[2] = '\u0002';
                                GartaviaTrapTracker.numbers[3] = -'\u0001';
                                GartaviaTrapTracker.numbers[4] = (~0x94 & 0x1E9E);
                                GartaviaTrapTracker.numbers[5] = (~0x4921 & 0x5FA7);
                                GartaviaTrapTracker.numbers[6] = ('h' ^ '7' ^ ('\u0019' ^ 'A'));
                                GartaviaTrapTracker.numbers[7] = '\u0003';
                                GartaviaTrapTracker.numbers[8] = (29 + 104 - 17 + 46 ^ 2 + 19 - -63 + 83);
                                GartaviaTrapTracker.numbers[9] = (~0xC0 & 0x77F7);
                                GartaviaTrapTracker.numbers[10] = (~0x84 & 0x77BC);
                                GartaviaTrapTracker.numbers[11] = (-(~0x454C & 0x4DCD) & (~0x40 & 0x7FF9));
                                GartaviaTrapTracker.numbers[12] = (~0x81 & 0x77BB);
                                GartaviaTrapTracker.numbers[13] = (95 + 98 - 137 + 124 ^ 42 + 72 - 110 + 172);
                                GartaviaTrapTracker.numbers[14] = (~0x804 & 0x7F3F);
                                GartaviaTrapTracker.numbers[15] = ('\u0011' ^ '\u0018');
                                GartaviaTrapTracker.numbers[16] = (~0x1092 & 0x1EFF);
                                GartaviaTrapTracker.numbers[17] = (~0x5109 & 0x5FDF);
                                GartaviaTrapTracker.numbers[18] = (-(~0xE75 & 0x7EFF) & (~0x100 & 0x7FFF));
                                GartaviaTrapTracker.numbers[19] = (~0x7118 & 0x7FF8);
                                GartaviaTrapTracker.numbers[20] = (-(~0x8FC & 0x39FD) & (~0x80 & 0x3FF7));
                                GartaviaTrapTracker.numbers[21] = (-(~0xA62 & 0x4B6B) & (~0x2005 & 0x6FFF));
                                GartaviaTrapTracker.numbers[22] = (~0x6080 & 0x6EFE);
                                GartaviaTrapTracker.numbers[23] = (-(~0x26A & 0x52FF) & (~0x2040 & 0x7FFD));
                                GartaviaTrapTracker.numbers[24] = (-'\u0002' & (~0x5188 & 0x5FFD));
                                GartaviaTrapTracker.numbers[25] = (-(~0x728 & 0x77F9) & (~'\u0002' & 0x7FF7));
                                GartaviaTrapTracker.numbers[26] = (~0x7044 & 0x7EC7);
                                GartaviaTrapTracker.numbers[27] = (-(~0x1248 & 0x72CF) & (~0x79 & 0x6FFF));
                                GartaviaTrapTracker.numbers[28] = ((0xCD ^ 0x8C) ^ ('\r' ^ 'J'));
                                GartaviaTrapTracker.numbers[29] = (~0x7050 & 0x7EF7);
                                GartaviaTrapTracker.numbers[30] = (~0x4056 & 0x4F5F);
                                GartaviaTrapTracker.numbers[31] = (-(~0x4EEC & 0x7FFF) & (~0x80 & 0x3FF7));
                                GartaviaTrapTracker.numbers[32] = (-(~0x1886 & 0x7887) & (~0x10A2 & 0x7FBF));
                                GartaviaTrapTracker.numbers[33] = ((0xF0 ^ 0xC4) ^ ('v' ^ 'J'));
                                GartaviaTrapTracker.numbers[34] = (-(~0xC60 & 0x1C6F) & (~0x6010 & 0x7E7F));
                                GartaviaTrapTracker.numbers[35] = (~0x30A0 & 0x3FB7);
                }

    private static boolean isEqual(final int n, final int n2) {
                                return n == n2;
                }

    private static boolean isGreater(final int n, final int n2) {
                                return n > n2;
                }

    private static boolean isNonZero(final int n) {
                                return n != 0;
                }

    private static boolean isNotNull(final Object o) {
                                return o != null;
                }

    public GartaviaState getState() {
                                final NPC nearest = NPCs.getNearest(npc -> npc.getName().equals(GartaviaTrapTracker.strings[GartaviaTrapTracker.numbers[0]]));
                                if (isNotNull(nearest) && isNotEqual(nearest.getAnimation(), GartaviaTrapTracker.numbers[4])) {
                                                return GartaviaState.HARVESTING;
                                }
                                final ActiveTrap activeGroup = this.objectTracker.getActiveGroup();
                                final int stage = this.objectTracker.getStage();
                                if (isNull(activeGroup) && isZero(stage)) {
                                                return GartaviaState.STARTING;
                                }
                                if (isPositive(Vars.getBit(GartaviaTrapTracker.numbers[5]))) {
                                                return GartaviaState.FINISHING;
                                }
                                final TrapSlot readyTrap = this.findReadyTrap();
                                if (isNull(readyTrap)) {
                                                return GartaviaState.STARTING;
                                }
                                final WorldPoint[] points = readyTrap.getPoints();
                                WorldPoint worldPoint = points[GartaviaTrapTracker.numbers[0]];
                                if (isNull(worldPoint)) {
                                                worldPoint = points[GartaviaTrapTracker.numbers[1]];
                                }
                                if (isGreater(worldPoint.distanceTo(Players.getLocal()), GartaviaTrapTracker.numbers[6])) {
                                                return GartaviaState.PATHING;
                                }
                                return GartaviaState.INSPECTING;
                }

    private static boolean isLess(final int n, final int n2) {
                                return n < n2;
                }

    private static boolean isNull(final Object o) {
                                return o == null;
                }

    public TileObject findTileObjectAt(final WorldPoint worldPoint) {
                                if (isNull(worldPoint)) {
                                                return null;
                                }
                                return TileObjects.getFirstAt(worldPoint, tileObject -> {
                                                final String[] actions = new String[GartaviaTrapTracker.numbers[2]];
                                                actions[GartaviaTrapTracker.numbers[0]] = GartaviaTrapTracker.strings[GartaviaTrapTracker.numbers[1]];
                                                actions[GartaviaTrapTracker.numbers[1]] = GartaviaTrapTracker.strings[GartaviaTrapTracker.numbers[2]];
                                                return isNonZero(tileObject.getWorldLocation().equals(worldPoint) ? GartaviaTrapTracker.numbers[1] : GartaviaTrapTracker.numbers[0]) && isNonZero(tileObject.hasAction(actions) ? GartaviaTrapTracker.numbers[1] : GartaviaTrapTracker.numbers[0]);
                                });
                }

    static {
                                initNumbers();
                                initStrings();
                                label = GartaviaTrapTracker.strings[GartaviaTrapTracker.numbers[7]];
                                final Integer[] objectIds = new Integer[GartaviaTrapTracker.numbers[8]];
                                objectIds[GartaviaTrapTracker.numbers[0]] = (GartaviaTrapTracker.numbers[9]);
                                objectIds[GartaviaTrapTracker.numbers[1]] = (GartaviaTrapTracker.numbers[10]);
                                objectIds[GartaviaTrapTracker.numbers[2]] = (GartaviaTrapTracker.numbers[11]);
                                objectIds[GartaviaTrapTracker.numbers[7]] = (GartaviaTrapTracker.numbers[12]);
                                objectIds[GartaviaTrapTracker.numbers[13]] = (GartaviaTrapTracker.numbers[14]);
                                startObjectIds = Arrays.asList(objectIds);
                                final WorldPoint[] points = new WorldPoint[GartaviaTrapTracker.numbers[15]];
                                points[GartaviaTrapTracker.numbers[0]] = new WorldPoint(GartaviaTrapTracker.numbers[16], GartaviaTrapTracker.numbers[17], GartaviaTrapTracker.numbers[0]);
                                points[GartaviaTrapTracker.numbers[1]] = new WorldPoint(GartaviaTrapTracker.numbers[18], GartaviaTrapTracker.numbers[19], GartaviaTrapTracker.numbers[0]);
                                points[GartaviaTrapTracker.numbers[2]] = new WorldPoint(GartaviaTrapTracker.numbers[20], GartaviaTrapTracker.numbers[21], GartaviaTrapTracker.numbers[0]);
                                points[GartaviaTrapTracker.numbers[7]] = new WorldPoint(GartaviaTrapTracker.numbers[22], GartaviaTrapTracker.numbers[23], GartaviaTrapTracker.numbers[0]);
                                points[GartaviaTrapTracker.numbers[13]] = new WorldPoint(GartaviaTrapTracker.numbers[24], GartaviaTrapTracker.numbers[25], GartaviaTrapTracker.numbers[0]);
                                points[GartaviaTrapTracker.numbers[8]] = new WorldPoint(GartaviaTrapTracker.numbers[26], GartaviaTrapTracker.numbers[27], GartaviaTrapTracker.numbers[0]);
                                points[GartaviaTrapTracker.numbers[28]] = new WorldPoint(GartaviaTrapTracker.numbers[29], GartaviaTrapTracker.numbers[30], GartaviaTrapTracker.numbers[0]);
                                points[GartaviaTrapTracker.numbers[6]] = new WorldPoint(GartaviaTrapTracker.numbers[31], GartaviaTrapTracker.numbers[32], GartaviaTrapTracker.numbers[0]);
                                points[GartaviaTrapTracker.numbers[33]] = new WorldPoint(GartaviaTrapTracker.numbers[34], GartaviaTrapTracker.numbers[35], GartaviaTrapTracker.numbers[0]);
                                finishPoints = Arrays.asList(points);
                }

    private static boolean isNotEqual(final int n, final int n2) {
                                return n != n2;
                }

    private static boolean isZero(final int n) {
                                return n == 0;
                }

    private static boolean isPositive(final int n) {
                                return n > 0;
                }

    public TrapSlot findReadyTrap() {
                                for (final TrapSlot trapSlot : TrapSlot.values()) {
                                                final int bit = Vars.getBit(trapSlot.getVarbit());
                                                if (!isNotEqual(bit, GartaviaTrapTracker.numbers[1]) || isEqual(bit, GartaviaTrapTracker.numbers[2])) {
                                                                trapSlot.updateState(bit);
                                                                return trapSlot;
                                                }
                                                trapSlot.updateState(GartaviaTrapTracker.numbers[3]);
                                }
                                return null;
                }
}
