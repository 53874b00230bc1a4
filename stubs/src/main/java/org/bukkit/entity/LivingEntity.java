// Stand-in for the Bukkit server API (no registry serves it): an entity with health.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	int getHealth();
	void setHealth(int health);
}
