// Stand-in for the Bukkit server API (no registry serves it): leaves decay.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class LeavesDecayEvent extends BlockEvent {
	public LeavesDecayEvent(Block b) { super(b); }
}
