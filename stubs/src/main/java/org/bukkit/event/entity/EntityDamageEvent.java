// Stand-in for the Bukkit server API (no registry serves it): an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	public enum DamageCause { CONTACT, ENTITY_ATTACK, PROJECTILE, FALL, FIRE, LAVA, DROWNING, BLOCK_EXPLOSION, ENTITY_EXPLOSION, LIGHTNING, VOID, CUSTOM }

	private final DamageCause cause;
	private int damage;

	public EntityDamageEvent(Entity e, DamageCause c, int damage) { super(e); cause = c; this.damage = damage; }
	public DamageCause getCause() { return cause; }
	public int getDamage() { return damage; }
	public void setDamage(int d) { damage = d; }
}
