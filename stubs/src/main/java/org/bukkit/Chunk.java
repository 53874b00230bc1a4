// Stand-in for the Bukkit server API (no registry serves it): a 16 x 128 x 16 column of blocks.
package org.bukkit;

public class Chunk {
	private final World world;
	private final int x, z;
	final byte[] types = new byte[32768], data = new byte[32768];

	Chunk(World w, int x, int z) { world = w; this.x = x; this.z = z; }
	public int getX() { return x; }
	public int getZ() { return z; }
	public World getWorld() { return world; }
}
