// Stand-in for the Bukkit server API (no registry serves it): the base of entity events.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public abstract class EntityEvent extends Event {
	protected final Entity entity;

	protected EntityEvent(Entity e) { entity = e; }
	public Entity getEntity() { return entity; }
	public EntityType getEntityType() { return entity.getType(); }
}
