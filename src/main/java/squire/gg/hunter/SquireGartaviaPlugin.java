package squire.gg.hunter;

import com.google.inject.Provides;

import gg.squire.client.plugins.SquirePlugin;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import gartavia.task.CheckSuppliesTask;
import gartavia.task.TileObjectTracker;
import gartavia.task.BankingTask;
import gartavia.task.StaminaPotionTask;
import gartavia.task.GartaviaTask;

import squire.gg.hunter.overlay.GartaviaInfoBox;

@PluginDescriptor(name = "Squire Gartavia")
@Extension
public class SquireGartaviaPlugin extends SquirePlugin {
    @Inject
    private TileObjectTracker tracker;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private EventBus eventBus;

    @Getter
    @Setter
    private boolean needsBanking;

    @Inject
    private GartaviaInfoBox infoBox;

    public static boolean alerted;

    @Getter
    private Instant started;

    @Provides
    SquireGartaviaConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireGartaviaConfig.class);
    }

    @Override
    protected void onStart() {
        started = Instant.now();
        herbSackFull = false;
        overlayManager.add(infoBox);
        eventBus.register(tracker);
        tracker.loadExistingObjects();
    }

    @Getter
    private static int count;

    @Getter
    @Setter
    private boolean herbSackFull;

    @Override
    protected void onStop() {
        started = null;
        herbSackFull = false;
        count = 0;
        tracker.refresh();
        overlayManager.remove(infoBox);
        eventBus.unregister(tracker);
    }

    private static final Logger log = LoggerFactory.getLogger(SquireGartaviaPlugin.class);

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        String message = event.getMessage();

        if (message.contains(decodeXor("", ""))) {
            alerted = !alerted;
        }

        if (message.contains(decodeXor("", ""))) {
            count++;
        }

        if (message.contains(decodeXor("", ""))) {
            herbSackFull = true;
        }
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                CheckSuppliesTask.class,
                GartaviaTask.class,
                BankingTask.class,
                StaminaPotionTask.class
        };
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

}
