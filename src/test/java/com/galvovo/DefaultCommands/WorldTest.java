/*
 * Tests world-level behaviour: creating worlds, spawn points and jumps, chunk regeneration, region
 * fills with undo, safe locations, and the per-world rules that govern spawning, damage,
 * targeting, taming, explosions, leaf decay, and fluid and fire spread. rule writes a world config
 * value directly. Effects are checked by firing events through call and reading whether they were
 * cancelled or changed.
 */
package com.galvovo.DefaultCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetEvent.TargetReason;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class WorldTest extends PluginTest {
	/**
	 * Spawns at the fixed spot (2, 64, 2) in the default world.
	 */
	private Entity spawn(EntityType type) {
		return world.spawnEntity(new Location(world, 2, 64, 2), type);
	}

	/**
	 * Fires a melee attack event and returns it, so the caller can read whether a rule cancelled
	 * it.
	 */
	private EntityDamageByEntityEvent hit(Entity damager, Entity entity) {
		return call(new EntityDamageByEntityEvent(damager, entity, DamageCause.ENTITY_ATTACK));
	}

	@Test
	public void createworldMakesWorldsWithTheFlatGenerator() {
		// A type may carry a generator after a colon. The flat generator gives grass at y 3 and
		// air at y 4, and the reply echoes the type in upper case and the seed 42.
		assertEquals("Created world 'flatland', 'NORMAL', 'true', '42'.", run(console, "createworld flatland normal:flat true 42").get(0));
		World flat = Bukkit.getWorld("flatland");
		assertEquals(42, flat.getSeed());
		assertEquals(Material.GRASS, flat.getBlockAt(5, 3, 5).getType());
		assertEquals(Material.AIR, flat.getBlockAt(5, 4, 5).getType());
		assertTrue(Misc.getFile("Worlds", "flatland.yml").exists());
		// Refused inputs are an existing name, an unknown type, an unknown generator and a seed
		// that is not a number. Each echoes the bad word, and no world w2 is made.
		assertEquals("Invalid argument(s)! (flatland)", run(console, "createworld flatland normal true").get(0));
		assertEquals("Invalid argument(s)! (space)", run(console, "createworld w2 space true").get(0));
		assertEquals("Invalid argument(s)! (round)", run(console, "createworld w2 nether:round true").get(0));
		assertEquals("Invalid argument(s)! (hello)", run(console, "createworld w2 normal true hello").get(0));
		assertNull(Bukkit.getWorld("w2"));
	}

	@Test
	public void setspawnSpawnJoinAndJump() {
		run(console, "createworld other normal:flat false");
		// setspawn takes Steve's block and centres it, so (10, 64, 10) becomes (10.5, 64, 10.5).
		lookDown(steve, 10, 64, 10);
		run(steve, "setspawn");
		run(steve, "tpp 0 64 0");
		run(steve, "spawn");
		assertEquals(new Location(world, 10.5, 64, 10.5), steve.getLocation());
		// join puts Steve at the centred spawn of the flat world, at y 4 just above the grass at y
		// 3.
		assertEquals("You made Steve join other.", run(console, "join Steve other").get(0));
		assertEquals(new Location(Bukkit.getWorld("other"), 0.5, 4, 0.5), steve.getLocation());
		// jump lands on top of the block looked at: from (3, 20, 3) looking down, that is y 4 on
		// the flat ground, centred, with yaw and pitch kept.
		lookDown(steve, 3, 20, 3);
		run(steve, "jump");
		assertEquals(new Location(steve.getWorld(), 3.5, 4, 3.5, 0, 90), steve.getLocation());
	}

	@Test
	public void regenerateRestoresChunks() {
		// A radius of 1 regenerates a 3 by 3 square of chunks, which is 9, and puts back the grass
		// removed at (1, 63, 1).
		world.getBlockAt(1, 63, 1).setType(Material.AIR);
		assertEquals(Arrays.asList("You regenerated 9 chunks."), run(steve, "regen 1"));
		assertEquals(Material.GRASS, world.getBlockAt(1, 63, 1).getType());
	}

	@Test
	public void cuboidFillsTheSelectedRegionAndUndoPutsItBack() {
		// With no corners selected, the region is refused.
		assertEquals("Invalid region.", run(steve, "cuboid stone").get(0));
		// Holding the wood axe, the default region.wand, a left click sets the first corner and a
		// right click the second. The handler cancels the click.
		steve.setItemInHand(new ItemStack(Material.WOOD_AXE));
		call(new PlayerInteractEvent(steve, Action.LEFT_CLICK_BLOCK, steve.getItemInHand(), world.getBlockAt(0, 62, 0)));
		PlayerInteractEvent right = call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, steve.getItemInHand(), world.getBlockAt(2, 63, 1)));
		assertTrue(right.isCancelled());
		// c is an alias for cuboid, and the material and data value are echoed back in upper case.
		assertEquals(Arrays.asList("Cuboid (WOOL:14)."), run(steve, "c wool:14"));
		// The corners (0, 62, 0) and (2, 63, 1) span 3 by 2 by 2, which is 12 blocks.
		assertEquals(12, Misc.getValidRegion(steve).getBlocks().size());
		for (Block b : Misc.getValidRegion(steve).getBlocks()) {
			assertEquals(Material.WOOL, b.getType());
			assertEquals(14, b.getData());
		}
		// undo 5 asks for up to five actions, but only one exists, so it reports 1 and puts back
		// the dirt below and the grass on top.
		assertEquals(Arrays.asList("Undid 1 action(s)."), run(steve, "undo 5"));
		assertEquals(Material.DIRT, world.getBlockAt(0, 62, 0).getType());
		assertEquals(Material.GRASS, world.getBlockAt(2, 63, 1).getType());
		assertEquals(Arrays.asList("There is nothing to undo."), run(steve, "undo"));
	}

	@Test
	public void safeLocationsStandOnGroundWithRoomAbove() {
		world.getBlockAt(4, 64, 4).setType(Material.STONE);
		world.getBlockAt(4, 66, 4).setType(Material.STONE);
		// Stone at y 64 and y 66 leaves only the single block at y 65 between them, so the
		// expected spot is y 67 on top of the upper stone, centred, with yaw 5 and pitch 6 passed
		// through.
		assertEquals(new Location(world, 4.5, 67, 4.5, 5, 6), Misc.getSafeLocation(new Location(world, 4, 60, 4), 5, 6));
	}

	@Test
	public void creaturesSpawnPerCategoryAndType() {
		// Rules are keyed by category and type name. These three block the zombie, the pig and the
		// iron golem, so only the creeper, the bat and the villager remain, in spawn order.
		rule(world, "monsters.Zombie.can_spawn", false);
		rule(world, "animals.Pig.can_spawn", false);
		rule(world, "golem.VillagerGolem.can_spawn", false);
		spawn(EntityType.ZOMBIE);
		spawn(EntityType.PIG);
		spawn(EntityType.IRON_GOLEM);
		spawn(EntityType.CREEPER);
		spawn(EntityType.BAT);
		spawn(EntityType.VILLAGER);
		ArrayList<EntityType> types = new ArrayList<EntityType>();
		for (Entity e : world.entities) {
			types.add(e.getType());
		}
		assertEquals(Arrays.asList(EntityType.CREEPER, EntityType.BAT, EntityType.VILLAGER), types);
	}

	@Test
	public void enderChestsNeedDataIdZero() {
		world.getBlockAt(0, 63, 0).setType(Material.ENDER_CHEST);
		PlayerInteractEvent open = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, null, world.getBlockAt(0, 63, 0));
		// Ender chests open under data id 0, and a world with data id 2 cancels the click.
		assertFalse(call(open).isCancelled());
		rule(world, "general.data_id", 2);
		assertTrue(call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, null, world.getBlockAt(0, 63, 0))).isCancelled());
	}

	@Test
	public void damageToPlayersByExplosivesMonstersAndPlayers() {
		Entity zombie = spawn(EntityType.ZOMBIE);
		Projectile arrow = (Projectile) spawn(EntityType.ARROW);
		// The arrow's shooter is the zombie, so its hit is judged by the zombie's rules.
		arrow.setShooter((LivingEntity) zombie);
		assertFalse(hit(zombie, steve).isCancelled());
		// Turning off the zombie's damage rule blocks its own hit and also its arrow.
		rule(world, "monsters.Zombie.can_damage_player", false);
		assertTrue(hit(zombie, steve).isCancelled());
		assertTrue(hit(arrow, steve).isCancelled());
		// The creeper rule blocks creepers only, so primed TNT still hurts.
		rule(world, "explosives.creeper.can_damage_player", false);
		assertTrue(hit(spawn(EntityType.CREEPER), steve).isCancelled());
		assertFalse(hit(spawn(EntityType.PRIMED_TNT), steve).isCancelled());
		// With world pvp off, a hit from any player is cancelled.
		rule(world, "general.pvp", false);
		assertTrue(hit(Bukkit.join("Alex", false), steve).isCancelled());
		// can_remove_blocks for TNT also protects a painting from TNT's hit, while a fireball
		// hitting an item frame is left alone.
		rule(world, "explosives.tnt.can_remove_blocks", false);
		assertTrue(hit(spawn(EntityType.PRIMED_TNT), spawn(EntityType.PAINTING)).isCancelled());
		assertFalse(hit(spawn(EntityType.FIREBALL), spawn(EntityType.ITEM_FRAME)).isCancelled());
	}

	@Test
	public void monstersTargetTameBreakDoorsAndChangeBlocksByRule() {
		Entity zombie = spawn(EntityType.ZOMBIE);
		rule(world, "monsters.Zombie.no_target", true);
		assertTrue(call(new EntityTargetEvent(zombie, steve, TargetReason.CLOSEST_PLAYER)).isCancelled());
		assertFalse(call(new EntityTargetEvent(zombie, steve, TargetReason.TARGET_ATTACKED_ENTITY)).isCancelled());
		rule(world, "monsters.Zombie.target_if_hit", false);
		assertTrue(call(new EntityTargetEvent(zombie, steve, TargetReason.TARGET_ATTACKED_ENTITY)).isCancelled());
		assertFalse(call(new EntityTameEvent((LivingEntity) spawn(EntityType.WOLF))).isCancelled());
		rule(world, "animals.Ozelot.tameable", false);
		assertTrue(call(new EntityTameEvent((LivingEntity) spawn(EntityType.OCELOT))).isCancelled());
		rule(world, "monsters.Zombie.can_break_door", false);
		assertTrue(call(new EntityBreakDoorEvent((LivingEntity) zombie, world.getBlockAt(0, 64, 0))).isCancelled());
		rule(world, "monsters.Enderman.can_change_blocks", false);
		assertTrue(call(new EntityChangeBlockEvent(spawn(EntityType.ENDERMAN), world.getBlockAt(0, 63, 0))).isCancelled());
	}

	@Test
	public void explosionsFollowTheirRules() {
		// With the default rules, a fireball's explosion is changed to radius 1 with fire on,
		// whatever radius and fire it came with.
		ExplosionPrimeEvent prime = call(new ExplosionPrimeEvent(spawn(EntityType.FIREBALL), 9, false));
		assertEquals(1, prime.getRadius(), 0);
		assertTrue(prime.getFire());
		rule(world, "explosives.creeper.can_explode", false);
		// can_explode off cancels the creeper's explosion before it happens.
		assertTrue(call(new ExplosionPrimeEvent(spawn(EntityType.CREEPER), 3, false)).isCancelled());
		ArrayList<Block> blocks = new ArrayList<Block>(Arrays.asList(world.getBlockAt(0, 63, 0)));
		// TNT keeps its block list by default, but the yield drops from 1 to 0.25.
		EntityExplodeEvent explode = call(new EntityExplodeEvent(spawn(EntityType.PRIMED_TNT), new Location(world, 0, 63, 0), blocks, 1));
		assertEquals(0.25f, explode.getYield(), 0);
		assertEquals(1, explode.blockList().size());
		// With block removal off, the explosion goes on but its block list is emptied.
		rule(world, "explosives.tnt.can_remove_blocks", false);
		assertTrue(call(new EntityExplodeEvent(spawn(EntityType.PRIMED_TNT), new Location(world, 0, 63, 0), blocks, 1)).blockList().isEmpty());
	}

	@Test
	public void leavesDecayAndBreakByRule() {
		world.getBlockAt(0, 70, 0).setType(Material.LEAVES);
		world.getBlockAt(1, 70, 0).setType(Material.LEAVES);
		world.getBlockAt(2, 70, 0).setType(Material.LEAVES);
		// By default the decay event is cancelled, yet the block still turns to air, so the
		// plug-in carries out the decay itself.
		assertTrue(call(new LeavesDecayEvent(world.getBlockAt(0, 70, 0))).isCancelled());
		assertEquals(Material.AIR, world.getBlockAt(0, 70, 0).getType());
		// Clears the entities so that the next check sees only the drop from the shears break.
		world.entities.clear();
		steve.setItemInHand(new ItemStack(Material.SHEARS));
		// Breaking leaves with shears drops a leaves item.
		call(new BlockBreakEvent(world.getBlockAt(1, 70, 0), steve));
		assertEquals(Material.AIR, world.getBlockAt(1, 70, 0).getType());
		assertEquals(Material.LEAVES, ((org.bukkit.entity.Item) world.entities.get(0)).getItemStack().getType());
		steve.setGameMode(GameMode.CREATIVE);
		// A creative break drops nothing, so the entity count stays at 1.
		call(new BlockBreakEvent(world.getBlockAt(2, 70, 0), steve));
		assertEquals(1, world.entities.size());
		// With leaf_decay off, the leaf stays where it is.
		rule(world, "blocks.leaf_decay", false);
		world.getBlockAt(0, 70, 0).setType(Material.LEAVES);
		call(new LeavesDecayEvent(world.getBlockAt(0, 70, 0)));
		assertEquals(Material.LEAVES, world.getBlockAt(0, 70, 0).getType());
	}

	@Test
	public void waterLavaAndFireSpreadByRule() {
		world.getBlockAt(0, 64, 0).setType(Material.WATER);
		world.getBlockAt(1, 64, 0).setType(Material.STATIONARY_LAVA);
		world.getBlockAt(2, 64, 0).setType(Material.FIRE);
		// Water flows by default.
		assertFalse(call(new BlockFromToEvent(world.getBlockAt(0, 64, 0), world.getBlockAt(0, 64, 1))).isCancelled());
		// With all three physics rules off, water flow, lava flow and fire spread are each
		// cancelled.
		rule(world, "blocks.physics.water_flow", false);
		rule(world, "blocks.physics.lava_flow", false);
		rule(world, "blocks.physics.fire_spread", false);
		assertTrue(call(new BlockFromToEvent(world.getBlockAt(0, 64, 0), world.getBlockAt(0, 64, 1))).isCancelled());
		assertTrue(call(new BlockFromToEvent(world.getBlockAt(1, 64, 0), world.getBlockAt(1, 64, 1))).isCancelled());
		assertTrue(call(new BlockSpreadEvent(world.getBlockAt(2, 64, 1), world.getBlockAt(2, 64, 0))).isCancelled());
	}
}
