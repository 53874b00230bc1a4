// Stand-in for the Bukkit server API (no registry serves it): a liquid flows into a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockFromToEvent extends BlockEvent {
	private final Block to;

	public BlockFromToEvent(Block b, Block to) { super(b); this.to = to; }
	public Block getToBlock() { return to; }
}
