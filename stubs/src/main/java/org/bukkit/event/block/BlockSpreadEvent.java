// Stand-in for the Bukkit server API (no registry serves it): a block spreads from a source.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockSpreadEvent extends BlockEvent {
	private final Block source;

	public BlockSpreadEvent(Block b, Block source) { super(b); this.source = source; }
	public Block getSource() { return source; }
}
