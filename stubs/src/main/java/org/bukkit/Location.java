// Stand-in for the Bukkit server API (no registry serves it): a position and facing in a world.
package org.bukkit;

import java.util.Objects;
import org.bukkit.block.Block;

public class Location {
	private final World world;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }
	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}
	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public Block getBlock() { return world.getBlockAt(this); }
	public Chunk getChunk() { return world.getChunkAt(getBlockX() >> 4, getBlockZ() >> 4); }
	@Override public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
	@Override public boolean equals(Object o) {
		Location l = o instanceof Location ? (Location) o : null;
		return l != null && l.world == world && l.x == x && l.y == y && l.z == z && l.yaw == yaw && l.pitch == pitch;
	}
	@Override public int hashCode() { return Objects.hash(world, x, y, z, yaw, pitch); }
	/**
	 * Prints bare values in the order world name, x, y, z, yaw, pitch, whereas Bukkit's Location
	 * labels each field (world=, x= and so on).
	 */
	@Override public String toString() { return "Location{" + (world == null ? null : world.getName()) + "," + x + "," + y + "," + z + "," + yaw + "," + pitch + "}"; }
}
