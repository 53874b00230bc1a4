// Stand-in for the Bukkit server API (no registry serves it): the base of block events.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
	private final Block block;

	protected BlockEvent(Block b) { block = b; }
	public Block getBlock() { return block; }
}
