// Stand-in for the Bukkit server API (no registry serves it): an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	public enum DamageCause { CONTACT, ENTITY_ATTACK, PROJECTILE, FALL, FIRE, LAVA, DROWNING, BLOCK_EXPLOSION, ENTITY_EXPLOSION, LIGHTNING, VOID, CUSTOM }

	private final DamageCause cause;

	public EntityDamageEvent(Entity e, DamageCause c) { super(e); cause = c; }
	public DamageCause getCause() { return cause; }
}
