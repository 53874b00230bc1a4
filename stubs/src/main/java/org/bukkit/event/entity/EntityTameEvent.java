// Stand-in for the Bukkit server API (no registry serves it): a player tames an animal.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityTameEvent extends EntityEvent {
	public EntityTameEvent(LivingEntity e) { super(e); }
	@Override public LivingEntity getEntity() { return (LivingEntity) entity; }
}
