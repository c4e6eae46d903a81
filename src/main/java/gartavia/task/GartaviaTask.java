package gartavia.task;

import com.google.common.collect.Iterables;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.SquireGartaviaConfig;
import squire.gg.hunter.SquireGartaviaPlugin;

@TaskDesc(name = "Finding Gartavia")
public class GartaviaTask extends Task
{
	private final CheckSuppliesTask checkSupplies;
	private static final Logger logger = LoggerFactory.getLogger(GartaviaTask.class);
	private final SquireGartaviaConfig config;

	@Inject
	private TileObjectTracker tracker;

	private final GartaviaTrapTracker trapTracker;
	private final SquireGartaviaPlugin plugin;

	@Inject
	public GartaviaTask(
		SquireGartaviaPlugin plugin,
		SquireGartaviaConfig config,
		GartaviaTrapTracker trapTracker,
		CheckSuppliesTask checkSupplies
	)
	{
		this.plugin = plugin;
		this.config = config;
		this.trapTracker = trapTracker;
		this.checkSupplies = checkSupplies;
	}

	private void interactWith(TileObject obj, String action)
	{
		if (isNotNull(obj)) obj.interact(action);
	}

	public boolean run()
	{
		if (isNonZero(plugin.isNeedsBanking() ? 1 : 0))
			return constants[0] != 0;

		if (isNonZero(Bank.isOpen() ? 1 : 0))
			return constants[0] != 0;


		if (isNonZero((config.useHerbSack() && Inventory.contains(item ->
				item.getName().toLowerCase().contains(strings[constants[14]]) &&
				item.hasAction(strings[constants[15]]))) ? 1 : 0))
		{
			Item herbSack = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[constants[13]]));
			herbSack.interact(strings[constants[0]]);
			return constants[1] != 0;
		}

		if (isZero(Movement.shouldWalk() ? 1 : 0))
		{
			return constants[0] != 0;
		}

		GartaviaState state = trapTracker.getState();
		List<MapRegion> regions = tracker.getMatchedRegions();
		switch (state)
		{
			case INSPECTING:
				var first = TileObjects.getNearest(
					Iterables.getLast(regions).getWorldPoint(),
					ob -> ob.hasAction(strings[constants[2]])
				);
				System.out.println(first.getWorldLocation());
				first.interact(strings[constants[6]]);
				break;
			case HARVESTING:
				NPC herb = NPCs.getNearest(x -> x.getName().equals(strings[constants[9]]));
				if (isNotNull(herb))
				{
					herb.interact(strings[constants[3]]);
				}
				break;
			case FINISHING:
				int currentPoint = Vars.getBit(constants[7]) - constants[1];
				WorldPoint wp = GartaviaTrapTracker.finishPoints.get(currentPoint);
				TileObject trap = trapTracker.findTileObjectAt(wp);
				if (isLessThan(wp.distanceTo(Players.getLocal()), constants[2]))
				{
					interactWith(trap, strings[constants[8]]);
				} else
				{
					Movement.setDestination(wp);
				}
				break;
			case STARTING:
				Predicate<TileObject> condition = t ->
					GartaviaTrapTracker.startObjectIds.contains(t.getId()) &&
						t.hasAction(strings[constants[12]]);

				TileObject toInspect = TileObjects.getNearest(condition);
				if (isNotNull(toInspect))
				{
					WorldPoint p = toInspect.getWorldLocation();
					if (isLessThan(p.distanceTo(Players.getLocal()), constants[2]))
						interactWith(toInspect, strings[constants[1]]);
					else Movement.walkTo(p);
				}
				break;
			case PATHING:
				WorldPoint spotWp = Iterables.getLast(regions).getWorldPoint();
				TileObject spot = tracker.getLocatedObjects().get(spotWp);
				if (isSame(tracker.getActiveGroup(), ActiveTrap.SHORTCUT) &&
					isGreaterThan(spot.distanceTo(Players.getLocal()), constants[3]))
				{
					TileObject shortcut = TileObjects.getNearest(
						obj -> obj.hasAction(strings[constants[10]]) && isNonZero(
							obj.getName().equals(strings[constants[11]]) ? 1 : 0)
					);
					if (isNotNull(shortcut) &&
						isAtLeast(Skills.getBoostedLevel(Skill.AGILITY), constants[4]) &&
						isLessThan(shortcut.distanceTo(spot), spot.distanceTo(
							Players.getLocal())))
					{
						shortcut.interact(strings[constants[5]]);
						return constants[1] != 0;
					}
				}
				Movement.setDestination(spotWp);
				break;
		}
		return constants[1] != 0;
	}

	private static String decodeXor(String input, String secret)
	{
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] secrets = secret.toCharArray();
		int position = constants[0];
		for (char ch : input.toCharArray())
		{
			char encrypted = (char) (ch ^ secrets[position % secrets.length]);
			sb.append(encrypted);
			position++;
		}
		return String.valueOf(sb);
	}

	private static String decryptDes(String data, String key)
	{
		try
		{
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]),
				"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptBlob(String data, String key)
	{
		SecretKeySpec secretKey = null;
		byte[] bytes = null;

		try
		{
			var messageDigest = MessageDigest.getInstance("");
			bytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
			secretKey = new SecretKeySpec(bytes, "");
			var cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isGreaterThan(int a, int b)
	{
		return a > b;
	}

	private static boolean isNonZero(int a)
	{
		return a != 0;
	}

	private static boolean isNotNull(Object o)
	{
		return o != null;
	}

	private static boolean isZero(int a)
	{
		return a == 0;
	}

	private static boolean isSame(Object o1, Object o2)
	{
		return o1 == o2;
	}

	private static boolean isLessThan(int a, int b)
	{
		return a < b;
	}

	private static boolean isAtLeast(int a, int b)
	{
		return a >= b;
	}

	// index and value table used throughout the class
	private static int[] constants;


	static
	{
		initConstants();
		initStrings();
	}

	// decoded action, item, object and NPC names
	private static String[] strings;

	private static void initConstants()
	{
		constants = new int[17];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 7;
		constants[3] = 5;
		constants[4] = 70;
		constants[5] = (2 & (~2 | 2)) ^ 0;
		constants[6] = 3;
		constants[7] = 5766;
		constants[8] = 4;
		constants[9] = 6;
		constants[10] = 8;
		constants[11] = 9;
		constants[12] = 10;
		constants[13] = 11;
		constants[14] = 12;
		constants[15] = 13;
		constants[16] = 14;
	}

	private static void initStrings()
	{
		strings = new String[constants[16]];
		strings[constants[0]] = decryptDes(
			"",
			""
		);
		strings[constants[1]] = decodeXor(
			"",
			""
		);
		strings[constants[5]] = decryptDes(
			"",
			""
		);
		strings[constants[6]] = decryptDes(
			"",
			""
		);
		strings[constants[8]] = decryptBlob(
			"",
			""
		);
		strings[constants[3]] = decryptBlob(
			"",
			""
		);
		strings[constants[9]] = decryptBlob(
			"",
			""
		);
		strings[constants[2]] = decryptDes(
			"",
			""
		);
		strings[constants[10]] = decryptDes(
			"",
			""
		);
		strings[constants[11]] = decodeXor(
			"",
			""
		);
		strings[constants[12]] = decryptDes(
			"",
			""
		);
		strings[constants[13]] = decodeXor(
			"",
			""
		);
		strings[constants[14]] = decryptBlob(
			"",
			""
		);
		strings[constants[15]] = decryptDes(
			"",
			""
		);
	}

}
