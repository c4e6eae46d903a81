// Stand-in for the host client's plug-in loader and game loop: it injects and starts a plug-in as the client
// does, and ticks the stand-in world.
package host;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.squire.client.plugins.SquirePlugin;

import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;

public class Host {
    public final EventBus eventBus = new EventBus();
    public final Client client = new Client(eventBus);
    public final ClientThread clientThread = new ClientThread();
    public final OverlayManager overlayManager = new OverlayManager();
    public final ConfigManager configManager = new ConfigManager();
    public Injector injector;
    private SquirePlugin plugin;

    public <T extends SquirePlugin> T start(Class<T> type) throws ReflectiveOperationException {
        T started = type.getDeclaredConstructor().newInstance();
        injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ClientThread.class).toInstance(clientThread);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(type).toInstance(started);
            binder.install(started);
        });
        eventBus.register(started);
        started.start();
        plugin = started;
        return started;
    }

    public void stop() {
        plugin.forceStop();
        eventBus.unregister(plugin);
    }

    /** One game tick: the jobs due, the GameTick event, the plug-in's tasks, then the player's walk. */
    public void tick() {
        clientThread.runQueued();
        eventBus.post(new GameTick());
        plugin.getManager().tick();
        client.step();
    }
}
