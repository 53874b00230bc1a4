// Stand-in for the Bukkit server API (no registry serves it): a projectile.
package org.bukkit.entity;

public interface Projectile extends Entity {
	LivingEntity getShooter();
	void setShooter(LivingEntity shooter);
}
