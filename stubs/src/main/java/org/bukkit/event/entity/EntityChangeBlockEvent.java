// Stand-in for the Bukkit server API (no registry serves it): an entity changes a block.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityChangeBlockEvent extends EntityEvent {
	private final Block block;

	public EntityChangeBlockEvent(Entity e, Block b) { super(e); block = b; }
	public Block getBlock() { return block; }
}
