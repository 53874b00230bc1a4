// Stand-in for the Bukkit server API (no registry serves it): an entity targets another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityTargetEvent extends EntityEvent {
	public enum TargetReason { TARGET_DIED, CLOSEST_PLAYER, TARGET_ATTACKED_ENTITY, TARGET_ATTACKED_OWNER, FORGOT_TARGET, CUSTOM }

	private final Entity target;
	private final TargetReason reason;

	public EntityTargetEvent(Entity e, Entity target, TargetReason r) { super(e); this.target = target; reason = r; }
	public Entity getTarget() { return target; }
	public TargetReason getReason() { return reason; }
}
