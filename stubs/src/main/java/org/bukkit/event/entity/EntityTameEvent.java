// Stand-in for the Bukkit server API (no registry serves it): a player tames an animal.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityTameEvent extends EntityEvent {
	private final Player owner;

	public EntityTameEvent(LivingEntity e, Player owner) { super(e); this.owner = owner; }
	@Override public LivingEntity getEntity() { return (LivingEntity) entity; }
	public Player getOwner() { return owner; }
}
