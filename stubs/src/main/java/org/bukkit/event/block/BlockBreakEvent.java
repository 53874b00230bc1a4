// Stand-in for the Bukkit server API (no registry serves it): a player breaks a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
	private final Player player;

	public BlockBreakEvent(Block b, Player p) { super(b); player = p; }
	public Player getPlayer() { return player; }
}
