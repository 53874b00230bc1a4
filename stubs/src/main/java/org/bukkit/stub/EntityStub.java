// Stand-in for the Bukkit server API (no registry serves it): the state behind every entity, and the entity factory.
package org.bukkit.stub;

import java.lang.reflect.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class EntityStub implements LivingEntity {
	protected Entity self = this;
	private Location loc;
	private final EntityType type;
	private int health = 20;
	private boolean dead;
	private LivingEntity shooter;
	private ItemStack item;

	public EntityStub(Location l, EntityType t) { loc = l.clone(); type = t; }

	// A non-player entity: a proxy of type.getEntityClass() calling the EntityStub method of the same signature, else a default value.
	public static Entity make(Location l, EntityType type, ItemStack item) {
		EntityStub s = new EntityStub(l, type);
		s.item = item;
		Class<?> c = type.getEntityClass();
		return s.self = (Entity) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
			if (m.getName().equals("equals")) return p == a[0];
			if (m.getName().equals("hashCode")) return System.identityHashCode(p);
			try {
				return EntityStub.class.getMethod(m.getName(), m.getParameterTypes()).invoke(s, a);
			} catch (NoSuchMethodException e) {
				// Any method without an EntityStub counterpart does nothing and gives zero, false
				// or null.
				Class<?> r = m.getReturnType();
				return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}
	public Location getLocation() { return loc.clone(); }
	public World getWorld() { return loc.getWorld(); }
	public EntityType getType() { return type; }
	public boolean teleport(Location l) {
		if (l.getWorld() != getWorld() && getWorld().entities.remove(self)) l.getWorld().entities.add(self);
		loc = l.clone();
		return true;
	}
	public void remove() { dead = true; getWorld().entities.remove(self); }
	public boolean isDead() { return dead; }
	public int getHealth() { return health; }
	/**
	 * Negative health is clamped to 0 and the entity is removed at once, whereas Bukkit throws for
	 * health outside zero to the maximum.
	 */
	public void setHealth(int h) {
		health = Math.max(0, h);
		if (h <= 0) remove();
	}
	public LivingEntity getShooter() { return shooter; }
	public void setShooter(LivingEntity s) { shooter = s; }
	public ItemStack getItemStack() { return item; }
}
