package com.galvovo.DefaultCommands;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A block position in a world named by its name.
 */
public class DCLocation {
	private final String world;
	private final int x, y, z;

	public DCLocation(String world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation() {
		return new Location(Bukkit.getWorld(world), x, y, z);
	}

	@Override
	public String toString() {
		return world + ", " + x + ", " + y + ", " + z;
	}
}
