// Stand-in for the Bukkit server API (no registry serves it): a mob is about to spawn.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent {
	public CreatureSpawnEvent(LivingEntity e) { super(e); }
	@Override public LivingEntity getEntity() { return (LivingEntity) entity; }
	public Location getLocation() { return entity.getLocation(); }
}
