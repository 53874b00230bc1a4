// Stand-in for the Bukkit server API (no registry serves it): a view on one block of a world.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World w, int x, int y, int z) { world = w; this.x = x; this.y = y; this.z = z; }
	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Material getType() { return Material.getMaterial(getTypeId()); }
	public int getTypeId() { return world.typeAt(x, y, z); }
	public byte getData() { return world.dataAt(x, y, z); }
	public void setType(Material type) { setTypeIdAndData(type.getId(), (byte) 0, true); }
	/**
	 * applyPhysics is ignored, so no neighbour updates happen as they would in Bukkit; ids outside
	 * 0..255 or y outside 0..127 give false.
	 */
	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		if (type < 0 || type > 255 || y < 0 || y > 127) return false;
		world.set(x, y, z, type, data);
		return true;
	}
	public Location getLocation() { return new Location(world, x, y, z); }
	public Chunk getChunk() { return world.getChunkAt(x >> 4, z >> 4); }
	public BlockState getState() { return getTypeId() == 52 ? new CreatureSpawner(this) : new BlockState(this); }
	@Override public boolean equals(Object o) {
		Block b = o instanceof Block ? (Block) o : null;
		return b != null && b.world == world && b.x == x && b.y == y && b.z == z;
	}
	@Override public int hashCode() { return ((x * 31 + y) * 31 + z) * 31 + System.identityHashCode(world); }
}
