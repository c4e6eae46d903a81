/*
 * Sorts the game and ground objects that spawn around the player into four maps keyed by tile, and
 * follows a trail state driven by varbits. Spawn and despawn events all go through updateObject.
 * Each game tick and each varbit change runs updateState, which only acts inside a tracked map
 * region and records the matching spot, trap, regions, related ids, stage and whether the trail is
 * active. A first-option click on one of three named objects records a tile, and that tile becomes
 * the destination when the trail switches from inactive to active. Getters hand out the live
 * collections, so callers see every later change.
 */
package gartavia.task;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.MenuAction;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GroundObjectDespawned;
import net.runelite.api.events.GroundObjectSpawned;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.util.Text;
import net.unethicalite.api.entities.TileObjects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class TileObjectTracker
{
	
	/**
	 * Region ids compared against client.getMapRegions() in checkMapRegions.
	 */
	private static final List<Integer> regionIds;
	/**
	 * Objects standing on one of trackedPoints that failed every earlier check in updateObject.
	 */
	private final Map<WorldPoint, TileObject> specialPointObjects;
	/**
	 * Last spot whose varbit equalled its expected value; cleared only by reset.
	 */
	private TrailToSpot activeState;
	/**
	 * Objects whose tile MapRegion.matchesLocation accepts, once both id checks have failed.
	 */
	private final Map<WorldPoint, TileObject> locatedObjects;
	/**
	 * Gates updateState and onMenuOptionClicked; set from checkMapRegions, and cleared by refresh.
	 */
	private boolean inTargetRegion;
	
	/**
	 * Trap of the region that owns the matched spot; while it is non-null updateState keeps
	 * trailActive true.
	 */
	private ActiveTrap activeGroup;
	
	@Inject
	private ClientThread clientThread;
	/**
	 * Nine fixed tiles, all on plane constants[0].
	 */
	private static final List<WorldPoint> trackedPoints;
	/**
	 * Shared table filled by initConstants and read as indices, ids, coordinates and sizes
	 * throughout the class.
	 */
	private static int[] constants;
	/**
	 * Tile of the last qualifying menu click, kept until reset.
	 */
	private WorldPoint clickedPoint;
	/**
	 * Objects whose id MapRegion.matchesId accepts, once the objectIds check has failed.
	 */
	private final Map<WorldPoint, TileObject> idMatchedObjects;
	
	@Inject
	private OverlayManager overlayManager;
	
	/**
	 * Ids given first priority in updateObject.
	 */
	private static final Set<Integer> objectIds;
	
	private boolean trailActive;
	
	/**
	 * Raw value of varbit constants[2], reread on every updateState pass.
	 */
	private int stage;
	/**
	 * Regions that had a matching spot, in first-match order; the contains check keeps each region
	 * in the list once.
	 */
	private final List<MapRegion> matchedRegions;
	private Destination destination;
	/**
	 * Lookup table whose filled entries are three menu target names and one log message.
	 */
	private static String[] stringTable;
	
	/**
	 * Objects whose id is in objectIds.
	 */
	private final Map<WorldPoint, TileObject> specialObjects = new HashMap<>();
	
	/**
	 * Footprint ids of spots whose varbit is positive but differs from the spot's value; entries
	 * pile up until reset.
	 */
	private final Set<Integer> relatedIds;
	
	@Inject
	private Client client;
	
	private static final Logger logger;
	
	static
	{
		// The lookup tables must be filled before anything below reads them
		initConstants();
		initStrings();
		logger = LoggerFactory.getLogger(TileObjectTracker.class);
		// Each point takes an x,y pair from consecutive constant slots, starting at slot 7 and
		// ending at slot 24.
		trackedPoints = ImmutableList.of(new WorldPoint(constants[7], constants[8], constants[0]),
				new WorldPoint(constants[9], constants[10], constants[0]),
				new WorldPoint(constants[11], constants[12], constants[0]),
				new WorldPoint(constants[13], constants[14], constants[0]),
				new WorldPoint(constants[15], constants[16], constants[0]),
				new WorldPoint(constants[17], constants[18], constants[0]),
				new WorldPoint(constants[19], constants[20], constants[0]),
				new WorldPoint(constants[21], constants[22], constants[0]),
				new WorldPoint(constants[23], constants[24], constants[0]));
		objectIds = ImmutableSet.of(Integer.valueOf(constants[25]), Integer.valueOf(constants[26]),
				Integer.valueOf(constants[27]), Integer.valueOf(constants[28]), Integer.valueOf(constants[29]));
		regionIds = ImmutableList.of(Integer.valueOf(constants[30]), Integer.valueOf(constants[31]),
				Integer.valueOf(constants[32]), Integer.valueOf(constants[33]));
	}
	
	/**
	 * Null until updateState finds a matching spot, and null again after reset.
	 */
	public TrailToSpot getActiveState()
	{
		return activeState;
	}
	
	private static boolean isPositive(int value)
	{
		return value > 0;
	}
	
	/**
	 * Either argument may be null: despawns pass only old, and spawns pass only added. The old
	 * object's tile is removed from all four maps, whichever one held it. The added object is then
	 * stored in the first map whose test it passes, in the order objectIds, matchesId,
	 * matchesLocation, trackedPoints. An object that is in objectIds and also stands on a tracked
	 * point is stored in specialObjects only. Because the maps are keyed by tile, a second object
	 * on the same tile replaces the first, and a despawn of either one removes that tile's entry.
	 */
	private void updateObject(TileObject old, TileObject added)
	{
		if (isNotNull(old)) {
			WorldPoint pt = old.getWorldLocation();
			
			specialObjects.remove(pt);
			"".length();
			idMatchedObjects.remove(pt);
			"".length();
			locatedObjects.remove(pt);
			"".length();
			specialPointObjects.remove(pt);
			"".length();
		}
		
		// Despawns stop here, after the removals.
		if (isNull(added)) {
			return;
		}
		
		if (isNonZero(objectIds.contains(added.getId()) ? 1 : 0)) {
			specialObjects.put(added.getWorldLocation(), added);
			"".length();
		} else if (isNonZero(MapRegion.matchesId(added.getId()) ? 1 : 0)) {
			idMatchedObjects.put(added.getWorldLocation(), added);
			"".length();
		} else if (isNonZero(MapRegion.matchesLocation(added.getWorldLocation()) ? 1 : 0)) {
			locatedObjects.put(added.getWorldLocation(), added);
			"".length();
		} else if (isNonZero(trackedPoints.contains(added.getWorldLocation()) ? 1 : 0)) {
			specialPointObjects.put(added.getWorldLocation(), added);
			"".length();
		}
	}
	
	public OverlayManager getOverlayManager()
	{
		return overlayManager;
	}
	
	
	/**
	 * Ground and game object events share the same path through updateObject.
	 */
	@Subscribe
	public void onGroundObjectDespawned(final GroundObjectDespawned despawned)
	{
		updateObject(despawned.getGroundObject(), null);
	}
	
	@Subscribe
	public void onGroundObjectSpawned(final GroundObjectSpawned spawned)
	{
		updateObject(null, spawned.getGroundObject());
	}
	
	private static boolean isSame(Object target, Object invoked)
	{
		return target == invoked;
	}
	
	/**
	 * Returns the field itself, so the caller's view changes as objects spawn and despawn.
	 */
	public Map<WorldPoint, TileObject> getLocatedObjects()
	{
		return locatedObjects;
	}
	
	/**
	 * Clears the trail state only; the object maps and inTargetRegion are left as they are. The
	 * log line uses stringTable entry constants[6].
	 */
	private void reset()
	{
		logger.debug(stringTable[constants[6]]);
		relatedIds.clear();
		matchedRegions.clear();
		activeState = null;
		activeGroup = null;
		stage = constants[0];
		trailActive = (constants[0] != 0);
		clickedPoint = null;
		destination = null;
	}
	
	/**
	 * The key is a digest of the key text, cut to constants[35] bytes. The Base64-decoded input is
	 * run through the cipher and the result is read as UTF-8. Any exception prints a stack trace
	 * and returns null.
	 */
	private static String decryptDes(String encoded, String key)
	{
		try {
			SecretKeySpec keySpec = new SecretKeySpec
					(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[35]), "DES");
			
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[5], keySpec);
			
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Unlike reset, this also empties the object maps and clears the region flag.
	 */
	public void refresh()
	{
		reset();
		clearMaps();
		inTargetRegion = (constants[0] != 0);
	}
	
	/**
	 * Base64-decodes the input, then XORs each character with a key character chosen cyclically by
	 * k % key length. For example, with a three-character key, the character at index 4 is XORed
	 * with keyChars[1].
	 */
	private static String xorDecode(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		
		char[] keyChars = key.toCharArray();
		int k = constants[0];
		char[] chars;
		int m = (chars = encoded.toCharArray()).length;
		for (int j = constants[0]; isLessThan(j, m); j++) {
			char c = chars[j];
			builder.append((char) (c ^ keyChars[(k % keyChars.length)]));
			"".length();
			k++;
			"".length();
			if ("  ".length() < 0) {
				return null;
			}
		}
		return String.valueOf(builder);
	}
	
	@Subscribe
	public void onGameObjectDespawned(final GameObjectDespawned despawned)
	{
		updateObject(despawned.getGameObject(), null);
	}
	
	public Set<Integer> getRelatedIds()
	{
		return relatedIds;
	}
	
	/**
	 * The table is sized from constants[34], but only four of its slots are assigned here.
	 */
	private static void initStrings()
	{
		stringTable = new String[constants[34]];
		stringTable[constants[0]] = xorDecode("", "");
		stringTable[constants[1]] = xorDecode("", "");
		stringTable[constants[5]] = decryptDes("", "");
		stringTable[constants[6]] = decryptDesDefault("", "");
	}
	
	private static boolean isNotSame(Object target, Object invoked)
	{
		return target != invoked;
	}
	
	public Map<WorldPoint, TileObject> getIdMatchedObjects()
	{
		return idMatchedObjects;
	}
	
	public boolean isTrailActive()
	{
		return trailActive;
	}
	
	public boolean isInTargetRegion()
	{
		return inTargetRegion;
	}
	
	private static boolean isNotPositive(int value)
	{
		return value <= 0;
	}
	
	List<WorldPoint> getTrackedPoints()
	{
		return trackedPoints;
	}
	
	public Map<WorldPoint, TileObject> getSpecialObjects()
	{
		return specialObjects;
	}
	
	/**
	 * Works like decryptDes, except that the whole digest is used as the key with no truncation.
	 */
	private static String decryptDesDefault(String encoded, String key)
	{
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[5], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public Destination getDestination()
	{
		return destination;
	}
	
	@Subscribe
	public void onGameStateChanged(final GameStateChanged changed)
	{
		// GameStateSwitchMap.CASES turns the state's ordinal into a case number; any state that
		// maps to none of these cases is ignored.
		switch (GameStateSwitchMap.CASES[changed.getGameState().ordinal()]) {
			case 1:
			case 2:
				// Resets the trail state but keeps the tracked objects.
				reset();
				"".length();
				if ("   ".length() != "   ".length()) {
					return;
				}
				break;
			
			case 3:
				// Empties the object maps and works out region membership again.
				clearMaps();
				inTargetRegion = checkMapRegions();
				"".length();
				if (((65 + 83 - 111 + 97 ^ 2 + 185 - 161 + 161)
						& (39 + 153 - 164 + 225 ^ 29 + 104 - 78 + 137 ^ -" ".length())) > 0) {
					return;
				}
		}
	}
	
	@Subscribe
	public void onGameObjectSpawned(final GameObjectSpawned spawned)
	{
		updateObject(null, spawned.getGameObject());
	}
	
	/**
	 * Fills the 36-slot table. Slot 0 serves as plane, loop start and default; slots 2 and 3 are
	 * varbit ids; slot 4 is the default menu option; slot 5 is the cipher mode; slots 7–24 are
	 * coordinates; slots 25–29 are object ids; slots 30–33 are region ids; slot 34 is the string
	 * table size; slot 35 is the key length.
	 */
	private static void initConstants()
	{
		constants = new int[36];
		constants[0] = (0x1F ^ 0x69 ^ (0xE8 ^ 0x81)) & (55 + 146 - 112 + 96 ^ 13 + 146 - 15 + 22 ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = -(~0x2596 & 0x65F7) & (~0x819 & 0x5EFF);
		constants[3] = ~0x148 & 0x17CF;
		constants[4] = -" ".length();
		constants[5] = "  ".length();
		constants[6] = "   ".length();
		constants[7] = ~0x4080 & 0x4EED;
		constants[8] = -(~0x930 & 0x7932) & (~8 & 0x7EDF);
		constants[9] = ~0x6001 & 0x6E77;
		constants[10] = -(~0x1233 & 0x533B) & (~0x3010 & 0x7FF7);
		constants[11] = -(~0x5272 & 0x53F3) & (~0x4008 & 0x4FFF);
		constants[12] = -(~0x294 & 0x639D) & (~0x1000 & 0x7FFA);
		constants[13] = ~0x2080 & 0x2EFE;
		constants[14] = -(~0x314 & 0x6355) & (~6 & 0x6F6F);
		constants[15] = -(~0x24B4 & 0x75BD) & (~0x2001 & 0x7F7D);
		constants[16] = ~0x1090 & 0x1FB5;
		constants[17] = -(0x56 ^ 0x7B) & (~0x4050 & 0x4EFF);
		constants[18] = -(~0xA82 & 0x1ABB) & (~0x40C2 & 0x5FFA);
		constants[19] = -(~0x6D04 & 0x7D0D) & (~0x100 & 0x1FAF);
		constants[20] = ~0x7060 & 0x7F69;
		constants[21] = ~0x2182 & 0x2FE7;
		constants[22] = -(~0x50B0 & 0x70F1) & (~0x4022 & 0x6F7F);
		constants[23] = -(~0x1848 & 0x39C9) & (~0xC & 0x2FED);
		constants[24] = ~0x30A8 & 0x3FBF;
		constants[25] = ~0x888 & 0x7FBF;
		constants[26] = -(~0x5792 & 0x5F97) & (~0x80 & 0x7FBC);
		constants[27] = -" ".length() & (~0x46 & 0x777F);
		constants[28] = -(58 + 92 - 16 + 0) & (~0x40 & 0x77FF);
		constants[29] = -(~0x12 & 0x8D7) & (~0 & 0x7FFF);
		constants[30] = -(~0x5062 & 0x52E3) & (~0x401 & 0x3FBD);
		constants[31] = -(~0x30A0 & 0x76A1) & (~4 & 0x7F3F);
		constants[32] = -(~0x1A19 & 0x5F5B) & (~0x82 & 0x7FFF);
		constants[33] = ~0x444 & 0x3E7F;
		constants[34] = 0x48 ^ 0x4C;
		constants[35] = 0xBF ^ 0x98 ^ (0xE8 ^ 0xC7);
	}
	
	public Map<WorldPoint, TileObject> getSpecialPointObjects()
	{
		return specialPointObjects;
	}
	
	private static boolean isNonZero(int value)
	{
		return value != 0;
	}
	
	public int getStage()
	{
		return stage;
	}
	
	// True when any currently loaded map region is one of the tracked regions
	private boolean checkMapRegions()
	{
		int[] mapRegions = client.getMapRegions();
		// Checks every tracked id against every loaded region and returns on the first hit, so an
		// empty region array gives the false result.
		for (Iterator<Integer> iterator = regionIds.iterator(); isNonZero(iterator.hasNext() ? 1 : 0); ) {
			int regionId = iterator.next();
			int m = mapRegions.length;
			for (int j = constants[0]; isLessThan(j, m); j++) {
				int region = mapRegions[j];
				if (isEqual(region, regionId)) {
					return constants[1] != 0;
				}
				"".length();
				if (-(0x75 ^ 0x71) > 0) {
					return ((0xAE ^ 0xB4) & ~(0xBA ^ 0xA0)) != 0;
				}
			}
			"".length();
			if (-"  ".length() >= 0) {
				return ((0xBC ^ 0xB6) & ~(0x62 ^ 0x68)) != 0;
			}
		}
		return constants[0] != 0;
	}
	
	private static boolean isNull(Object object)
	{
		return object == null;
	}
	
	/**
	 * Ticks and varbit changes both run the same update.
	 */
	@Subscribe
	public void onVarbitChanged(final VarbitChanged changed)
	{
		updateState();
	}
	
	private static boolean isLessThan(int first, int second)
	{
		return first < second;
	}
	
	public Client getClient()
	{
		return client;
	}
	
	private static boolean isNotNull(Object object)
	{
		return object != null;
	}
	
	@Subscribe
	public void onGameTick(final GameTick tick)
	{
		updateState();
	}
	
	private void clearMaps()
	{
		specialObjects.clear();
		idMatchedObjects.clear();
		locatedObjects.clear();
		specialPointObjects.clear();
	}
	
	public List<MapRegion> getMatchedRegions()
	{
		return matchedRegions;
	}
	
	/**
	 * specialObjects is created where it is declared; the other collections are created here.
	 */
	public TileObjectTracker()
	{
		idMatchedObjects = new HashMap<>();
		locatedObjects = new HashMap<>();
		specialPointObjects = new HashMap<>();
		relatedIds = new HashSet<>();
		matchedRegions = Lists.newArrayList();
	}
	
	public WorldPoint getClickedPoint()
	{
		return clickedPoint;
	}
	
	public ActiveTrap getActiveGroup()
	{
		return activeGroup;
	}
	
	private static boolean isEqual(int first, int second)
	{
		return first == second;
	}
	
	/**
	 * Acts only inside a tracked region, only while no trail is active, and only for
	 * GAME_OBJECT_FIRST_OPTION clicks, with enum identity used as the test.
	 */
	@Subscribe
	public void onMenuOptionClicked(final MenuOptionClicked clicked)
	{
		if (isNonZero(inTargetRegion ? 1 : 0)) {
			if (isZero(trailActive ? 1 : 0)) {
				if (!isNotSame(MenuAction.GAME_OBJECT_FIRST_OPTION, clicked.getMenuAction())) {
					String target = Text.removeTags(clicked.getMenuTarget());
					int option = constants[4];
					// The hash switch only narrows the choice; equals then confirms the name
					// against its stringTable entry. Unrecognised names leave option at
					// constants[4].
					switch (target.hashCode()) {
						case 2552709:
							if (isNonZero(target.equals(stringTable[constants[0]]) ? 1 : 0)) {
								option = constants[0];
								"".length();
								if ("   ".length() > (0x39 ^ 0x1B) << " ".length() << " ".length() << " ".length() << " ".length() << " ".length()) {
									return;
								}
							}
							break;
						
						case 193626550:
							if (isNonZero(target.equals(stringTable[constants[5]]) ? 1 : 0)) {
								option = constants[5];
							}
							break;
						
						case 908062840:
							if (isNonZero(target.equals(stringTable[constants[1]]) ? 1 : 0)) {
								option = constants[1];
								"".length();
								if ("  ".length() == 0) {
									return;
								}
							}
							break;
					}
					// clickedPoint is set only when the option that results is 0, 1 or 2.
					switch (option) {
						
						case 0:
						case 1:
						case 2:
							// Turns the click's scene coordinates, on the current plane, into a
							// world tile.
							clickedPoint = WorldPoint.fromScene(client, clicked.getParam0(), clicked.getParam1(), client.getPlane());
							break;
					}
				}
			}
		}
	}
	
	
	/**
	 * When logged in, queues a region check and a state update on the client thread. The scan of
	 * every existing object below runs on the caller's thread without waiting for that queued
	 * work.
	 */
	public void loadExistingObjects()
	{
		if (isSame(client.getGameState(), GameState.LOGGED_IN)) {
			clientThread.invokeLater(() ->
			{
				inTargetRegion = checkMapRegions();
				updateState();
			});
		}
		TileObjects.getAll().forEach(i -> updateObject(null, i));
	}
	
	private static boolean isZero(int value)
	{
		return value == 0;
	}
	
	/**
	 * Does nothing outside a tracked region. For each spot of each region, a varbit equal to the
	 * spot's value sets activeGroup and activeState and records the region once. A positive value
	 * that differs adds the spot's footprint ids and marks relatedTrailLit. Zero or negative does
	 * nothing. For example, with an expected value of 3, a reading of 3 matches, a reading of 5
	 * adds footprints, and a reading of 0 is skipped. Later matches overwrite earlier ones, so the
	 * last matching spot in iteration order wins.
	 */
	private void updateState() {
		if (isZero(isInTargetRegion() ? 1 : 0)) {
			return;
		}
		
		int relatedTrailLit = constants[0];
		// The old flag is saved so the inactive-to-active change can be detected below.
		int wasActive = trailActive ? 1 : 0;
		MapRegion[] regions;
		int m = (regions = MapRegion.values()).length;
		for (int k = constants[0]; isLessThan(k, m); k++) {
			MapRegion region = regions[k];
			for (Iterator<TrailToSpot> iterator = region.getSpots().iterator(); isNonZero(iterator.hasNext() ? 1 : 0); ) {
				TrailToSpot spot = iterator.next();
				int value = client.getVarbitValue(spot.getVarbitId());
				if (isEqual(value, spot.getValue())) {
					activeGroup = region.getTrap();
					activeState = spot;
					if (isZero(matchedRegions.contains(region) ? 1 : 0)) {
						matchedRegions.add(region);
						"".length();
						"".length();
						if ((127 + 89 - 207 + 124 ^ 19 + 57 - -18 + 35) <= " ".length()) {
							return;
						}
					}
				} else if (isPositive(value)) {
					relatedIds.addAll(spot.footprintSet());
					"".length();
					relatedTrailLit = constants[1];
				}
				"".length();
				if (((0x2D ^ 0x79) & ~(0x29 ^ 0x7D)) < -" ".length()) {
					return;
				}
			}
			"".length();
			if (null != null) {
				return;
			}
		}
		stage = client.getVarbitValue(constants[2]);
		
		int active;
		// Inactive only when varbit constants[3] is zero or less and no trap has been matched.
		// Since only reset clears activeGroup, a matched trap keeps the trail active until a
		// reset.
		if (isNotPositive(client.getVarbitValue(constants[3])) && !isNotNull(activeGroup)) {
			active = constants[0];
		} else {
			active = constants[1];
			"".length();
			if ((0x34 ^ 0x30) < 0) {
				return;
			}
		}
		trailActive = ((active & 1) != 0);
		
		// Only when no spot read positive-but-unmatched and the trail is active can this pick
		// constants[1]; every other path gives constants[0].
		int shouldReset = ((isZero(relatedTrailLit)) && (isNonZero(trailActive ? 1 : 0)) ? constants[1] != 0 : constants[0] != 0) ? ((0xBC ^ 0x9F | 0x34 ^ 0x2F << " ".length()) & (0xBE ^ 0xC0 | 0x4D ^ 0x5B << " ".length() << " ".length() ^ -" ".length())) != 0 ? constants[1] : constants[0] : constants[0];
		
		// The destination is taken once, at the moment the trail turns on, from whatever click was
		// last recorded.
		if (isZero(wasActive) && isNonZero(trailActive ? 1 : 0)) {
			destination = Destination.fromPoint(clickedPoint);
		}
		// A reset here also clears activeGroup, activeState, clickedPoint and destination, so the
		// next pass starts fresh.
		if (isNonZero(shouldReset)) {
			reset();
		}
	}
	
	
	public ClientThread getClientThread()
	{
		return clientThread;
	}
}
