// Stand-in for the Bukkit server API (no registry serves it): an entity is about to explode.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ExplosionPrimeEvent extends EntityEvent {
	private float radius;
	private boolean fire;

	public ExplosionPrimeEvent(Entity e, float radius, boolean fire) { super(e); this.radius = radius; this.fire = fire; }
	public float getRadius() { return radius; }
	public void setRadius(float r) { radius = r; }
	public boolean getFire() { return fire; }
	public void setFire(boolean f) { fire = f; }
}
