/*
 * Integration tests that run commands through run and check the replies, the world's entities and
 * blocks, and the settings in V.general and the world configs. They cover the spawnmob cap, saving
 * and loading settings, player lists, teleports, lightning, spawners, duration parsing, target
 * resolution and DCConfig's type checks. Each test starts from a reset server with the plug-in
 * loaded into a new temporary folder, as PluginTest sets up.
 */
package com.galvovo.DefaultCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileWriter;
import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.Test;

public class ConfigTest extends PluginTest {
	/**
	 * Counts the entities of one type in the test world by a linear scan, so a test can check how
	 * many mobs or bolts a command left behind.
	 */
	private int count(EntityType type) {
		int n = 0;
		for (Entity e : world.getEntities()) {
			if (e.getType() == type) n++;
		}
		return n;
	}

	@Test
	public void configCapsSpawnmob() {
		// Lowers the cap to 5 so that the request for 20 below is clipped, and the reply reports
		// the clipped count rather than the one asked for.
		run(console, "dcdc config general adv.max_spawnmob 5");
		lookDown(steve, 0, 64, 0);
		assertEquals(Arrays.asList("Spawned 5 Zombie."), run(steve, "spawnmob zombie 20"));
		assertEquals(5, count(EntityType.ZOMBIE));
		// An unknown type is answered with a second line that lists the types. Taking get(1) means
		// the first reply line is not checked here.
		assertTrue(run(steve, "sm unicorn").get(1).startsWith("Available types: "));
	}

	@Test
	public void saveAndLoadGeneralAndRefuseBadSettings() throws Exception {
		// Saves 7, then changes the value to 9 without saving, so the load must drop the 9 and
		// bring back the saved 7.
		run(console, "dcdc config general adv.targetmax 7");
		run(console, "dcdc save general");
		run(console, "dcdc config general adv.targetmax 9");
		assertEquals(Arrays.asList("Loaded general."), run(console, "dcdc load general"));
		assertEquals(7, V.general.getInt("adv.targetmax"));
		// Writes General.yml by hand, so the load through the dc alias must pick up 12 from the
		// file itself.
		try (FileWriter out = new FileWriter(Misc.getFile("General.yml"))) {
			out.write("adv.targetmax: 12\n");
		}
		run(console, "dc load general");
		assertEquals(12, V.general.getInt("adv.targetmax"));
		// An unknown key is refused with the key echoed back, and a wrong-typed value for an int
		// key is refused with the value echoed back.
		assertEquals("Invalid argument(s)! (adv.nothing)", run(console, "dcdc config general adv.nothing 1").get(0));
		assertEquals("Invalid argument(s)! (many)", run(console, "dcdc config general adv.targetmax many").get(0));
		// World settings are addressed by world name, and '*' saves every world's file.
		run(console, "dcdc config world world general.pvp false");
		run(console, "dcdc save world *");
		// Passing true applies the value, so general.pvp is put back to true in memory only, and
		// the load that follows must restore the saved false.
		DCWorld.get(world).getConfig().isValid("general.pvp", "true", true);
		run(console, "dcdc load world world");
		assertFalse(DCWorld.get(world).getConfig().getBoolean("general.pvp"));
	}

	@Test
	public void playersListsSavedOnesAndOnlineOnlyOnline() {
		// Alex joins and quits at once, so the plug-in knows him while he is offline. players
		// lists him, while online leaves him out, and the header count follows the filter.
		Bukkit.quit(Bukkit.join("Alex", false));
		assertEquals(Arrays.asList("Players (2), page 1 of 1:", "Alex", "Steve (online)"), run(console, "players"));
		assertEquals(Arrays.asList("Players (1), page 1 of 1:", "Steve (online)"), run(console, "online 1"));
		// Asking for page 2 when there is only 1 gives just the header, with no error message.
		assertEquals(Arrays.asList("Players (1), page 2 of 1:"), run(console, "list 2"));
	}

	@Test
	public void teleportsToPlayersPositionsAndBack() {
		// Alex's last position is (20, 64, 20) after he quits, and tp Alex sends Steve there even
		// though Alex is offline.
		org.bukkit.entity.Player alex = Bukkit.join("Alex", false);
		alex.teleport(new Location(world, 20, 64, 20));
		Bukkit.quit(alex);
		run(steve, "tp Alex");
		assertEquals(20, steve.getLocation().getBlockX());
		assertEquals(Arrays.asList("You made Steve teleport to (world, 5, 70, 6)."), run(steve, "tpp 5 70 6"));
		assertEquals(new Location(world, 5, 70, 6), steve.getLocation());
		// tpb returns to the spot before the last teleport, which is Alex's position, so x is 20
		// again.
		run(steve, "tpb");
		assertEquals(20, steve.getLocation().getBlockX());
		// The join into 'other' records Steve's spot in 'world' as the way back, so tpb crosses
		// worlds to return there.
		run(steve, "createworld other normal true");
		run(steve, "join other");
		run(steve, "tpb");
		assertEquals(world, steve.getWorld());
		assertEquals(20, steve.getLocation().getBlockX());
		// The console can move an offline player, and the new place is stored with that player's
		// data.
		run(console, "tpp Alex world 1 2 3");
		assertEquals(new Location(world, 1, 2, 3), DCPlayer.get("Alex").getLocation(false));
	}

	@Test
	public void lightningStrikesPlayersOrTheBlockLookedAt() {
		assertEquals(Arrays.asList("You struck Steve with lightning."), run(steve, "lightning Steve"));
		// strike hits the block Steve looks at. Looking down from y 64, the bolt lands at y 63,
		// which makes two bolts together with the one on Steve. Index 1 is taken to be that second
		// bolt.
		lookDown(steve, 3, 64, 3);
		run(steve, "strike");
		assertEquals(2, count(EntityType.LIGHTNING));
		assertEquals(63, world.getEntities().get(1).getLocation().getBlockY());
	}

	@Test
	public void setspawnerSetsTheSpawnerLookedAt() {
		// Puts a spawner directly under (0, 64, 0) so that looking down from there targets it.
		world.getBlockAt(0, 63, 0).setType(Material.MOB_SPAWNER);
		lookDown(steve, 0, 64, 0);
		run(steve, "setspawner zombie");
		assertEquals(EntityType.ZOMBIE, ((CreatureSpawner) world.getBlockAt(0, 63, 0).getState()).getSpawnedType());
		lookDown(steve, 5, 64, 5);
		assertEquals("You are not looking at a mob spawner!", run(steve, "setspawner zombie").get(0));
	}

	@Test
	public void durationsAndTimes() {
		// A duration is a number followed by a unit letter: 10m is 600000 ms and 2h is 7200000 ms.
		// A zero amount is accepted.
		assertEquals(600000L, (long) Misc.getMilliseconds("10m"));
		assertEquals(7200000L, (long) Misc.getMilliseconds("2h"));
		assertEquals(0L, (long) Misc.getMilliseconds("0s"));
		// A bare or negative number and an unknown unit both give null rather than an exception.
		assertNull(Misc.getMilliseconds("-1"));
		assertNull(Misc.getMilliseconds("10x"));
		// 91800000 ms is 1 day, 1 hour and 30 minutes, and the zero seconds are left out.
		assertEquals("1 day(s) 1 hour(s) 30 minute(s)", Util.formatTime(91800000));
		assertEquals("0 second(s)", Util.formatTime(0));
	}

	@Test
	public void targetsResolveStarListsAndUnknown() {
		// Alex is known but offline, and Bob is online without op, which is why he is refused the
		// fly permission below.
		Bukkit.quit(Bukkit.join("Alex", false));
		Bukkit.join("Bob", false);
		// '*' resolves to the online players only, Steve and Bob, and leaves offline Alex out.
		// Comparing as sets ignores order.
		assertEquals(new HashSet<DCPlayer>(Arrays.asList(DCPlayer.get("Steve"), DCPlayer.get("Bob"))),
				C.commandOfflineMultipleOrOnlineMultiple(console, "*", "fly"));
		// A comma list matches names regardless of case, takes in offline Alex and drops 'nobody',
		// who has no data.
		assertEquals(new HashSet<DCPlayer>(Arrays.asList(DCPlayer.get("Steve"), DCPlayer.get("Alex"))),
				C.commandOfflineMultipleOrOnlineMultiple(console, "steve,ALEX,nobody", "fly"));
		// The online-only lookup gives null for a name whose player is offline.
		assertNull(C.commandOnlineMultiple(console, "Alex", "fly"));
		assertEquals("No target player(s) found!", run(console, "fly Nobody true").get(0));
		// The refusal from P.hasPermissionNotify names the full node, prefix included.
		assertEquals("You don't have permission! (defaultcommands.fly)", run(Bukkit.getPlayerExact("Bob"), "fly Steve").get(0));
	}

	@Test
	public void configValuesFitTheirKeysType() {
		// Each key's type comes from its default value: boolean, int, float and String.
		DCConfig c = new DCConfig("b", true, "i", 1, "f", 1f, "s", "x");
		// Booleans accept true or false in any case and reject 'maybe'. With true as the last
		// argument, a valid value is also stored.
		assertFalse(c.isValid("b", "maybe", true));
		assertTrue(c.isValid("b", "FALSE", true));
		assertFalse(c.getBoolean("b"));
		// An int key rejects 1.5, while a float key accepts it and stores it.
		assertFalse(c.isValid("i", "1.5", true));
		assertTrue(c.isValid("f", "1.5", true));
		assertEquals(1.5f, c.getFloat("f"), 0);
		// With false as the last argument the value is only checked: any text fits a String key,
		// but 'x' stays.
		assertTrue(c.isValid("s", "any text", false));
		assertEquals("x", c.get("s"));
		// An unknown key is never valid and reads as null.
		assertFalse(c.isValid("unknown", "1", true));
		assertNull(c.get("unknown"));
	}
}
