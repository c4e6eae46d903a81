// Stand-in for the host client: the small game world that the plug-in and the helper API read.
// The changes that the game would announce are posted on the EventBus as their events.
// The world made last is the one the helper API reads.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.EventBus;

@Getter
@Setter
public class Client {
    private static Client current;

    private final EventBus eventBus;
    private GameState gameState = GameState.LOGGED_IN;
    private int plane;
    private int baseX;
    private int baseY;
    private int[] mapRegions = {};
    private final Map<Integer, Integer> varbits = new HashMap<>();
    private Player localPlayer;
    private final List<NPC> npcs = new ArrayList<>();
    private final List<TileObject> objects = new ArrayList<>();
    private final List<Item> inventory = new ArrayList<>();
    private final List<Item> bank = new ArrayList<>();
    private boolean bankOpen;
    private WorldPoint destination;
    private int runEnergy = 100;
    private boolean staminaBoosted;
    private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    /** What was interacted with, as "target -> action", in order. */
    private final List<String> interactions = new ArrayList<>();

    public Client(EventBus eventBus) {
        this.eventBus = eventBus;
        current = this;
    }

    public static Client get() {
        return current;
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }

    public void setVarbit(int varbit, int value) {
        varbits.put(varbit, value);
        eventBus.post(new VarbitChanged());
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
        eventBus.post(new GameStateChanged(gameState));
    }

    public void spawn(TileObject object) {
        objects.add(object);
        eventBus.post(new GameObjectSpawned(object));
    }

    public void despawn(TileObject object) {
        objects.remove(object);
        eventBus.post(new GameObjectDespawned(object));
    }

    public void chat(String message) {
        eventBus.post(new ChatMessage(message));
    }

    /** A click on the first option of an object at the given scene tile. */
    public void click(String target, int sceneX, int sceneY) {
        eventBus.post(new MenuOptionClicked(MenuAction.GAME_OBJECT_FIRST_OPTION, target, sceneX, sceneY));
    }

    /** Moves the local player up to three tiles on each axis toward where it walks. */
    public void step() {
        if (destination == null) {
            return;
        }
        WorldPoint at = localPlayer.getWorldLocation();
        int dx = Math.max(-3, Math.min(3, destination.getX() - at.getX()));
        int dy = Math.max(-3, Math.min(3, destination.getY() - at.getY()));
        localPlayer.setWorldLocation(new WorldPoint(at.getX() + dx, at.getY() + dy, destination.getPlane()));
    }
}
