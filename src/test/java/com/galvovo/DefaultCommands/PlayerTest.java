/*
 * Tests what players' flags, bans, stats and per-world data sets do. Commands are driven through
 * run and events are fired through call, so the plug-in's listeners answer them. Each assertion
 * reads a reply, the player's state or whether an event ended up cancelled.
 */
package com.galvovo.DefaultCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.stub.Recorder;
import org.junit.Test;

public class PlayerTest extends PluginTest {
	@Test
	public void flagCommandsToggleTheSender() {
		// Given no value, each flag toggles for the sender: the first run turns it on and the
		// second turns it off.
		for (String flag : new String[]{"fly", "featherflight", "nodamage", "nopickup", "ignoremob", "instakill", "hide"}) {
			assertEquals("You set " + flag + " for Steve to true.", run(steve, flag).get(0));
			assertEquals("You set " + flag + " for Steve to false.", run(steve, flag).get(0));
		}
		// pvp starts on, so its first toggle gives false.
		assertEquals("You set pvp for Steve to false.", run(steve, "pvp").get(0));
		assertFalse(DCPlayer.get(steve).isNopickup(false));
	}

	@Test
	public void offlinePlayersFindWhatWasSetOnJoin() {
		// Fly, hide, level and position are set while Alex is offline. They are stored and applied
		// when he joins.
		Bukkit.quit(Bukkit.join("Alex", false));
		assertEquals("You set fly for Alex to true.", run(console, "fly Alex").get(0));
		run(console, "hide Alex true");
		run(console, "level Alex 4");
		run(console, "tpp Alex world 7 64 7");
		// start() resets the server and loads the plug-in again from the same folder, so Alex's
		// settings must survive that reload to show up when he joins.
		start();
		Player alex = Bukkit.join("Alex", false);
		assertTrue(alex.getAllowFlight());
		assertTrue(DCPlayer.get(alex).isHidden());
		assertEquals(4, alex.getLevel());
		assertEquals(7, alex.getLocation().getBlockX());
	}

	@Test
	public void flagsTakeEffectOnTheirEvents() {
		Player alex = Bukkit.join("Alex", false);
		Entity zombie = world.spawnEntity(steve.getLocation(), EntityType.ZOMBIE);
		// god toggles no damage, which cancels even fire damage. The second god turns it off
		// again.
		run(steve, "god");
		assertTrue(call(new EntityDamageEvent(steve, DamageCause.FIRE)).isCancelled());
		run(steve, "god");
		// ff toggles featherflight, which cancels fall damage only, so fire damage still goes
		// through.
		run(steve, "ff");
		assertTrue(call(new EntityDamageEvent(steve, DamageCause.FALL)).isCancelled());
		assertFalse(call(new EntityDamageEvent(steve, DamageCause.FIRE)).isCancelled());
		run(steve, "nopickup");
		assertTrue(call(new PlayerPickupItemEvent(steve, world.dropItemNaturally(steve.getLocation(), new ItemStack(Material.DIRT)))).isCancelled());
		run(steve, "ignoremob");
		// ignoremob only protects the player who has it, so the zombie may still target Alex.
		assertTrue(call(new EntityTargetEvent(zombie, steve, EntityTargetEvent.TargetReason.CLOSEST_PLAYER)).isCancelled());
		assertFalse(call(new EntityTargetEvent(zombie, alex, EntityTargetEvent.TargetReason.CLOSEST_PLAYER)).isCancelled());
		// Both players start with pvp on, so Alex's hit on Steve goes through.
		assertFalse(call(new EntityDamageByEntityEvent(alex, steve, DamageCause.ENTITY_ATTACK)).isCancelled());
		// Switching off Alex's pvp alone cancels Steve's hit on him, since either side being off
		// is enough.
		run(console, "pvp Alex false");
		assertTrue(call(new EntityDamageByEntityEvent(steve, alex, DamageCause.ENTITY_ATTACK)).isCancelled());
		// instakill sets the zombie's health to 0 on a hit that was not cancelled.
		run(steve, "instakill");
		call(new EntityDamageByEntityEvent(steve, zombie, DamageCause.ENTITY_ATTACK));
		assertTrue(zombie.isDead());
	}

	@Test
	public void hideHidesFromPlayersWithoutHideSee() {
		Player alex = Bukkit.join("Alex", false);
		// Alex is not an op, so he can't see the hidden Steve and gets the logout message as if
		// Steve had left.
		run(steve, "hide");
		assertFalse(alex.canSee(steve));
		assertTrue(((Recorder) alex).getMessages().contains("Steve left the game."));
		// Rejoining doesn't reveal Steve, because the join handler runs Hide.updateHide for the
		// new session.
		Bukkit.quit(alex);
		assertFalse(Bukkit.join("Alex", false).canSee(steve));
		run(steve, "hide");
		assertTrue(Bukkit.getPlayerExact("Alex").canSee(steve));
	}

	@Test
	public void banKicksAndRefusesUntilLiftedOrOver() {
		// A timed ban kicks at once and refuses later logins. join returns null when the login is
		// refused.
		assertEquals(Arrays.asList("You banned Steve for 1 hour(s)."), run(console, "ban Steve 1h"));
		assertFalse(steve.isOnline());
		assertNull(Bukkit.join("Steve", true));
		assertEquals(Arrays.asList("You unbanned Steve."), run(console, "unban Steve"));
		assertNotNull(Bukkit.join("Steve", true));
		// A ban given without a duration refuses too. Moving its end 1 ms into the past lets the
		// next login through without unban.
		run(console, "ban Steve");
		assertNull(Bukkit.join("Steve", true));
		DCPlayer.get("Steve").setBannedUntil(Util.getTime() - 1);
		assertNotNull(Bukkit.join("Steve", true));
	}

	@Test
	public void levelHealthHungerAndGamemodeSetTheDataSet() {
		run(steve, "level 5");
		run(steve, "health Steve 10");
		run(steve, "hunger 3");
		// Game mode 1 is expected to be creative.
		run(steve, "gm 1");
		assertEquals(Arrays.asList(5, 10, 3, GameMode.CREATIVE),
				Arrays.asList(steve.getLevel(), steve.getHealth(), steve.getFoodLevel(), steve.getGameMode()));
		// The third argument names a data set, so gamemode 2 in set 1 leaves Steve, who is in set
		// 0 here, in creative.
		assertEquals("You set the gamemode of Steve to 2 in 1.", run(steve, "gm Steve 2 1").get(0));
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		// A game mode out of range is refused with the value echoed back.
		assertEquals("Invalid argument(s)! (7)", run(steve, "gm 7").get(0));
	}

	@Test
	public void worldsOfOtherDataIdsSwapDataSets() {
		World other = Bukkit.createWorld(new WorldCreator("other"));
		// The world 'other' gets data id 1, so players there use a separate data set from 'world'.
		rule(other, "general.data_id", 1);
		run(steve, "level 5");
		// Creative is set in data set 1 only, while Steve is at level 5 in set 0.
		run(steve, "gamemode Steve 1 1");
		steve.teleport(other.getSpawnLocation());
		assertEquals(steve.getLocation(), Misc.getTeleportback(steve));
		// Entering set 1 swaps in its own data: level 0, since nothing is stored for it, and the
		// creative mode set above.
		assertEquals(0, steve.getLevel());
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		// Level 9 belongs to set 1. Going back to 'world' restores set 0's level 5 and survival,
		// and returning to 'other' restores the 9.
		steve.setLevel(9);
		steve.teleport(world.getSpawnLocation());
		assertEquals(5, steve.getLevel());
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		steve.teleport(other.getSpawnLocation());
		assertEquals(9, steve.getLevel());
	}
}
