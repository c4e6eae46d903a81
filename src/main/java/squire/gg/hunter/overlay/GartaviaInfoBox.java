package squire.gg.hunter.overlay;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.TaskManager;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import gartavia.task.GartaviaTrapTracker;

import squire.gg.hunter.SquireGartaviaPlugin;

public class GartaviaInfoBox extends OverlayPanel {
    private final TaskManager taskManager;
    private final SquireGartaviaPlugin plugin;
    private final GartaviaTrapTracker trapTracker;

    public long perHour(int count) {
        Duration timeRunning = Duration.between(plugin.getStarted(), Instant.now());
        if (!timeRunning.isZero()) {
            return (int) ((double) count * Duration.ofHours(1).toMillis() / timeRunning.toMillis());
        }

        return 0;
    }

    @Inject
    private GartaviaInfoBox(SquireGartaviaPlugin plugin, GartaviaTrapTracker trapTracker) {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.trapTracker = trapTracker;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (plugin.isPaintDisabled())
            return null;

        final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(decryptDes("", ""))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptAes("", ""))
                .right(Time.format(duration))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(decodeXor("", ""))
                .right(decodeXor("", ""))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptAes("", ""))
                .right(trapTracker.getState().toString())
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptAes("", ""))
                .right(String.valueOf(plugin.isNeedsBanking()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptAes("", ""))
                .right(taskManager.getCurrentTask())
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptAes("", ""))
                .right(SquireGartaviaPlugin.getCount() + "")
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(decryptDes("", ""))
                .right(perHour(SquireGartaviaPlugin.getCount()) + "")
                .build());


        panelComponent.setPreferredSize(new Dimension(258 + 20, 0));
        return super.render(graphics);
    }

    // Decodes a Base64 string XOR-ed with the repeating key.
    private static String decodeXor(String message, String key) {
        String cleaned = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();

        int pos = 0;
        for (char m : cleaned.toCharArray()) {
            sb.append((char) (m ^ keyChars[pos % keyChars.length]));
            pos++;
        }

        return String.valueOf(sb);
    }


    private static String decryptDes(String cipherText, String secretKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").
                    digest(secretKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher des = Cipher.getInstance("DES");
            des.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] result = des.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String cipherText, String secretKey){
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher aes = Cipher.getInstance("");
            aes.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] result = aes.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
