// Stand-in for the Bukkit server API (no registry serves it): an entity is damaged by another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity e, DamageCause c) { super(e, c); this.damager = damager; }
	public Entity getDamager() { return damager; }
}
