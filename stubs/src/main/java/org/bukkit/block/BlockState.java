// Stand-in for the Bukkit server API (no registry serves it): a snapshot of a block's type and data.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	private final Block block;
	private final int type;
	private final byte data;

	BlockState(Block b) { block = b; type = b.getTypeId(); data = b.getData(); }
	public Block getBlock() { return block; }
	public Material getType() { return Material.getMaterial(type); }
	public int getTypeId() { return type; }
	public boolean update(boolean force) { return block.setTypeIdAndData(type, data, true); }
}
