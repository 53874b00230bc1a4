/*
 * Enforces per-world settings on Bukkit events. Each handler finds the world of the event's entity
 * or block, reads DCWorld.get(world).getConfig(), and cancels or changes the event when a key says
 * so. Keys join a category prefix with the entity type name or with a fixed label from
 * getExplosive or getTameable. Leaf decay has two handlers. The LOW one cancels decay by config,
 * and the HIGHEST one sends any decay still allowed to Misc.leafDestroyed and then cancels the
 * vanilla decay. The static handleSpawn flag lets other code turn spawn filtering off.
 */
package com.galvovo.DefaultCommands.listener.custom;

import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.DCWorld;
import com.galvovo.DefaultCommands.L;
import com.galvovo.DefaultCommands.Misc;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Ambient;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Golem;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Monster;
import org.bukkit.entity.NPC;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Painting;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class World_config implements Listener {
	/**
	 * When false, the spawn handler returns at once, so no spawn is cancelled by the can_spawn
	 * keys.
	 */
	public static boolean handleSpawn = true;

	// Cancel creature spawn
	@EventHandler(priority = EventPriority.LOW)
	public void on(CreatureSpawnEvent event) {
		if (event.isCancelled()) return;
		if (!handleSpawn) return;
		// Only the first matching category is checked. A Zombie is a Monster, so it reads
		// monsters.<type name>.can_spawn; an entity in none of the five categories is never
		// cancelled here.
		if (event.getEntity() instanceof Animals) {
			if (!DCWorld.get(event.getLocation().getWorld()).getConfig()
					.getBoolean("animals." + event.getEntityType().getName() + ".can_spawn")) event.setCancelled(true);
		} else if (event.getEntity() instanceof Monster) {
			if (!DCWorld.get(event.getLocation().getWorld()).getConfig()
					.getBoolean("monsters." + event.getEntityType().getName() + ".can_spawn")) event.setCancelled(true);
		} else if (event.getEntity() instanceof Ambient) {
			if (!DCWorld.get(event.getLocation().getWorld()).getConfig()
					.getBoolean("ambient." + event.getEntityType().getName() + ".can_spawn")) event.setCancelled(true);
		} else if (event.getEntity() instanceof Golem) {
			if (!DCWorld.get(event.getLocation().getWorld()).getConfig()
					.getBoolean("golem." + event.getEntityType().getName() + ".can_spawn")) event.setCancelled(true);
		} else if (event.getEntity() instanceof NPC) {
			if (!DCWorld.get(event.getLocation().getWorld()).getConfig()
					.getBoolean("npc." + event.getEntityType().getName() + ".can_spawn")) event.setCancelled(true);
		}
	}

	// Cancel Ender chest use(DATA)
	@EventHandler(priority = EventPriority.LOW)
	public void on(PlayerInteractEvent event) {
		// The action test runs first, so getClickedBlock is only used for block clicks. Any
		// nonzero general.data_id in the chest's world blocks the ender chest and messages the
		// player.
		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
				&& event.getClickedBlock().getType().equals(Material.ENDER_CHEST)
				&& DCWorld.get(event.getClickedBlock().getWorld()).getConfig().getInt("general.data_id") != 0) {
			Misc.sendMessage(event.getPlayer(), "Ender chests are disabled if general.data_id =/= 0.");
			event.setCancelled(true);
		}
	}

	// Handle damage to players and to paintings/item frames
	@EventHandler(priority = EventPriority.LOWEST)
	public void on(EntityDamageByEntityEvent event) {
		if (event.isCancelled()) return;
		String s = null;
		// Damage player
		if (event.getEntity() instanceof Player) {
			// explosives can_damage_player
			s = getExplosive(event.getDamager());
			if (s != null) if (!DCWorld.get(event.getEntity().getWorld()).getConfig()
					.getBoolean("explosives." + s + ".can_damage_player")) {
				event.setCancelled(true);
				return;
			}
			// monsters can_damage_player
			if (event.getDamager() instanceof Monster) {
				if (!DCWorld.get(event.getDamager().getWorld()).getConfig()
						.getBoolean("monsters." + event.getDamager().getType().getName() + ".can_damage_player")) {
					event.setCancelled(true);
					return;
				}
			} else if (event.getDamager() instanceof Projectile && ((Projectile) event.getDamager()).getShooter() != null
					&& ((Projectile) event.getDamager()).getShooter() instanceof Monster) {
				if (!DCWorld.get(event.getDamager().getWorld()).getConfig().getBoolean(
						"monsters." + ((Projectile) event.getDamager()).getShooter().getType().getName()
								+ ".can_damage_player")) {
					event.setCancelled(true);
					return;
				}
				// general.pvp
			} else if (event.getDamager() instanceof Player
					|| (event.getDamager() instanceof Projectile && ((Projectile) event.getDamager()).getShooter() != null
							&& ((Projectile) event.getDamager()).getShooter() instanceof Player))
				if (!DCWorld.get(event.getDamager().getWorld()).getConfig().getBoolean("general.pvp")) event
						.setCancelled(true);
		}
		// Destroy entity
		if (event.getEntity() instanceof Painting || event.getEntity() instanceof ItemFrame) {
			s = getExplosive(event.getDamager());
			if (s != null) if (!DCWorld.get(event.getEntity().getWorld()).getConfig()
					.getBoolean("explosives." + s + ".can_remove_blocks")) {
				event.setCancelled(true);
				return;
			}
		}
	}

	// Handle monster target
	@EventHandler(priority = EventPriority.LOW)
	public void on(EntityTargetEvent event) {
		if (event.isCancelled()) return;
		if (event.getEntity() instanceof Monster) {
			// The empty body means a monster that targets because it was hit, with target_if_hit
			// true, keeps that target even if no_target is true. For example, a Zombie with both
			// keys true ignores players until one attacks it.
			if (event.getReason().equals(EntityTargetEvent.TargetReason.TARGET_ATTACKED_ENTITY) && DCWorld
					.get(event.getEntity().getWorld()).getConfig().getBoolean("monsters."
							+ event.getEntity().getType().getName() + ".target_if_hit")) {} else if (DCWorld
									.get(event.getEntity().getWorld()).getConfig()
									.getBoolean("monsters." + event.getEntity().getType().getName() + ".no_target"))
				event.setCancelled(true);
		}
	}

	// Handle tameable
	@EventHandler(priority = EventPriority.LOW)
	public void on(EntityTameEvent event) {
		String s = null;
		if (event.isCancelled()) return;
		// Only wolves and ocelots have key labels; other tamed types are logged and the taming
		// goes ahead.
		s = getTameable(event.getEntity());
		if (s != null) {
			if (!DCWorld.get(event.getEntity().getWorld()).getConfig().getBoolean("animals." + s + ".tameable"))
				event.setCancelled(true);
		} else L.warning("Found unknown tameable (EntityTameEvent): " + event.getEntity().getType().getName());
	}

	// Zombie door break
	@EventHandler(priority = EventPriority.LOW)
	public void on(EntityBreakDoorEvent event) {
		if (event.isCancelled()) return;
		// The path is the fixed monsters.Zombie key, not built from getName, so every Zombie
		// instance shares it.
		if (event.getEntity() instanceof Zombie
				&& !DCWorld.get(event.getEntity().getWorld()).getConfig().getBoolean("monsters.Zombie.can_break_door"))
			event.setCancelled(true);
	}

	// Enderman break/pick
	@EventHandler(priority = EventPriority.LOW)
	public void on(EntityChangeBlockEvent event) {
		if (event.isCancelled()) return;
		// This covers every block change made by an Enderman, both picking a block up and placing
		// it.
		if (event.getEntity() instanceof Enderman && !DCWorld.get(event.getEntity().getWorld()).getConfig()
				.getBoolean("monsters.Enderman.can_change_blocks")) event.setCancelled(true);
	}

	// Explosive priming
	@EventHandler(priority = EventPriority.LOW)
	public void on(ExplosionPrimeEvent event) {
		String s = null;
		if (event.isCancelled()) return;
		s = getExplosive(event.getEntity());
		if (s != null) {
			// When priming is allowed, radius and fire always come from config and replace the
			// event's own values, so a configured radius of 0 still primes but with zero radius.
			if (!DCWorld.get(event.getEntity().getWorld()).getConfig().getBoolean("explosives." + s + ".can_explode"))
				event.setCancelled(true);
			else {
				event.setRadius(DCWorld.get(event.getEntity().getWorld()).getConfig()
						.getFloat("explosives." + s + ".radius"));
				event.setFire(DCWorld.get(event.getEntity().getWorld()).getConfig()
						.getBoolean("explosives." + s + ".fire"));
			}
		} else L.warning("Found unknown explosive (ExplosionPrime): " + event.getEntity().getType().getName() + " "
				+ event.getRadius() + " " + event.getFire());
	}

	// Explosion block damage
	@EventHandler(priority = EventPriority.LOW)
	public void on(EntityExplodeEvent event) {
		String s = null;
		if (event.isCancelled()) return;
		s = getExplosive(event.getEntity());
		if (s != null) {
			// Clearing blockList keeps the explosion but removes no blocks. The yield is set
			// either way.
			if (!DCWorld.get(event.getEntity().getWorld()).getConfig()
					.getBoolean("explosives." + s + ".can_remove_blocks")) event.blockList().clear();
			event.setYield(DCWorld.get(event.getEntity().getWorld()).getConfig()
					.getFloat("explosives." + s + ".yield"));
		} else L.warning("Found unknown explosive (EntityExplode): " + event.getEntity().getType().getName() + " "
				+ event.getYield());
	}

	// Leaf decay
	@EventHandler(priority = EventPriority.LOW)
	public void on(LeavesDecayEvent event) {
		if (event.isCancelled()) return;
		// This runs at LOW, so a decay cancelled here is skipped by on_ below, which returns on
		// isCancelled.
		if (!DCWorld.get(event.getBlock().getWorld()).getConfig().getBoolean("blocks.leaf_decay"))
			event.setCancelled(true);
	}

	// Leaf destroyed
	@EventHandler(priority = EventPriority.HIGHEST)
	public void on_(LeavesDecayEvent event) {
		// Every decay still allowed goes to Misc.leafDestroyed with true and is then cancelled, so
		// vanilla leaf decay never completes.
		if (event.isCancelled()) return;
		Misc.leafDestroyed(event.getBlock(), true, null);
		event.setCancelled(true);
	}

	// Leaf broken
	@EventHandler(priority = EventPriority.HIGHEST)
	public void on(BlockBreakEvent event) {
		if (event.isCancelled()) return;
		// Breaking a LEAVES block is always cancelled after leafDestroyed. The second argument is
		// false only for players in creative mode, and the item in hand is passed along.
		if (event.getBlock().getType().equals(Material.LEAVES)) {
			Misc.leafDestroyed(event.getBlock(), !event.getPlayer().getGameMode().equals(GameMode.CREATIVE),
					event.getPlayer().getItemInHand());
			event.setCancelled(true);
		}
	}

	// Water/lava flow
	@EventHandler(priority = EventPriority.NORMAL)
	public void on(BlockFromToEvent event) {
		if (event.isCancelled()) return;
		// Water is checked before lava and returns on cancel. A flow touching both water and lava
		// is cancelled if either key is false.
		if ((Misc.isWater(event.getBlock()) || Misc.isWater(event.getToBlock()))
				&& !DCWorld.get(event.getBlock().getWorld()).getConfig().getBoolean("blocks.physics.water_flow")) {
			event.setCancelled(true);
			return;
		}
		if ((Misc.isLava(event.getBlock()) || Misc.isLava(event.getToBlock()))
				&& !DCWorld.get(event.getBlock().getWorld()).getConfig().getBoolean("blocks.physics.lava_flow"))
			event.setCancelled(true);
	}

	// Fire spread
	@EventHandler(priority = EventPriority.LOW)
	public void on(BlockSpreadEvent event) {
		if (event.isCancelled()) return;
		// Only spreads whose source block is fire are affected, and the key is read from the
		// destination block's world.
		if (event.getSource().getType().equals(Material.FIRE))
			if (!DCWorld.get(event.getBlock().getWorld()).getConfig().getBoolean("blocks.physics.fire_spread"))
				event.setCancelled(true);
	}

	// DATA, change inventory
	@EventHandler(priority = EventPriority.HIGHEST)
	public void on(PlayerChangedWorldEvent event) {
		// This event fires after the change, so the stored teleport-back location is the player's
		// position in the new world.
		Misc.setTeleportback(event.getPlayer(), event.getPlayer().getLocation());
		// update receives the world left, the world entered, and true.
		DCPlayer.get(event.getPlayer()).update(event.getFrom(), event.getPlayer().getWorld(), true);
	}

	// Get explosive string from entity
	private String getExplosive(Entity entity) {
		// The labels are lowercase key segments; a primed TNT maps to explosives.tnt.*. Null means
		// the entity gets no explosive handling and the prime and explode handlers only log it.
		if (entity instanceof TNTPrimed) return "tnt";
		if (entity instanceof Creeper) return "creeper";
		if (entity instanceof Fireball) return "fireball";
		if (entity instanceof EnderDragon) return "enderdragon";
		if (entity instanceof EnderCrystal) return "endercrystal";
		return null;
	}

	// Get tameable string from entity
	private String getTameable(Entity entity) {
		// The labels are capitalized, unlike the explosive labels, and fill the
		// animals.<label>.tameable key.
		if (entity instanceof Wolf) return "Wolf";
		if (entity instanceof Ocelot) return "Ozelot";
		return null;
	}
}
