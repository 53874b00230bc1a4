package com.galvovo.DefaultCommands.listener.custom;

import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.DCRegion;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.V;
import com.galvovo.DefaultCommands.command.Hide;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * What the players' flags, bans and region selection do.
 */
public class Player_config implements Listener {
	// Refuse banned players
	@EventHandler(priority = EventPriority.LOW)
	public void on(PlayerLoginEvent event) {
		DCPlayer p = DCPlayer.get(event.getPlayer().getName());
		if (p != null && p.isBanned()) event.disallow(PlayerLoginEvent.Result.KICK_BANNED, p.getBanMessage());
	}

	// Put in play what was set while away, then hiding
	@EventHandler(priority = EventPriority.LOW)
	public void on(PlayerJoinEvent event) {
		DCPlayer.get(event.getPlayer()).join();
		Hide.updateHide();
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void on(PlayerQuitEvent event) {
		DCPlayer.get(event.getPlayer()).quit();
	}

	// nodamage: no damage at all; featherflight: no fall damage
	@EventHandler(priority = EventPriority.LOW)
	public void on(EntityDamageEvent event) {
		if (event.isCancelled() || !(event.getEntity() instanceof Player)) return;
		DCPlayer p = DCPlayer.get((Player) event.getEntity());
		if (p.isNodamage(false) || (event.getCause() == EntityDamageEvent.DamageCause.FALL && p.isFeatherflight(false)))
			event.setCancelled(true);
	}

	// pvp: no damage between players when either has it off
	@EventHandler(priority = EventPriority.LOW)
	public void on(EntityDamageByEntityEvent event) {
		Player attacker = getAttacker(event.getDamager());
		if (event.isCancelled() || attacker == null || !(event.getEntity() instanceof Player)) return;
		if (!DCPlayer.get(attacker).isPvp(false) || !DCPlayer.get((Player) event.getEntity()).isPvp(false))
			event.setCancelled(true);
	}

	// instakill: a hit that goes through kills
	@EventHandler(priority = EventPriority.HIGHEST)
	public void on_(EntityDamageByEntityEvent event) {
		Player attacker = getAttacker(event.getDamager());
		if (!event.isCancelled() && attacker != null && DCPlayer.get(attacker).isInstakill(false)
				&& event.getEntity() instanceof LivingEntity) ((LivingEntity) event.getEntity()).setHealth(0);
	}

	// ignoremob: monsters do not target the player
	@EventHandler(priority = EventPriority.LOW)
	public void on(EntityTargetEvent event) {
		if (!event.isCancelled() && event.getEntity() instanceof Monster && event.getTarget() instanceof Player
				&& DCPlayer.get((Player) event.getTarget()).isIgnoremob(false)) event.setCancelled(true);
	}

	// nopickup: items stay where they are
	@EventHandler(priority = EventPriority.LOW)
	public void on(PlayerPickupItemEvent event) {
		if (DCPlayer.get(event.getPlayer()).isNopickup(false)) event.setCancelled(true);
	}

	// The wand selects a region: left click on a block sets the first corner, right click the second
	@EventHandler(priority = EventPriority.LOW)
	public void on(PlayerInteractEvent event) {
		boolean left = event.getAction() == Action.LEFT_CLICK_BLOCK;
		if (!left && event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getItem() == null
				|| event.getItem().getType() != Material.matchMaterial(V.general.getString("region.wand"))) return;
		Location l = event.getClickedBlock().getLocation();
		if (left) DCRegion.get(event.getPlayer()).first = l;
		else DCRegion.get(event.getPlayer()).second = l;
		Misc.sendMessage(event.getPlayer(), (left ? "First" : "Second") + " corner set to (" + l.getBlockX() + ", "
				+ l.getBlockY() + ", " + l.getBlockZ() + ").");
		event.setCancelled(true);
	}

	// The player behind a hit: the damager itself or the shooter of a projectile
	private Player getAttacker(Entity damager) {
		if (damager instanceof Player) return (Player) damager;
		if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Player)
			return (Player) ((Projectile) damager).getShooter();
		return null;
	}
}
