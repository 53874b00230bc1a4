// Stand-in for the Bukkit server API (no registry serves it): an entity in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();
	World getWorld();
	EntityType getType();
	boolean teleport(Location location);
	void remove();
	boolean isDead();
}
