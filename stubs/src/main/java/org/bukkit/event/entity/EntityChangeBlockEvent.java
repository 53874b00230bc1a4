// Stand-in for the Bukkit server API (no registry serves it): an entity changes a block.
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityChangeBlockEvent extends EntityEvent {
	private final Block block;
	private final Material to;

	public EntityChangeBlockEvent(Entity e, Block b, Material to) { super(e); block = b; this.to = to; }
	public Block getBlock() { return block; }
	public Material getTo() { return to; }
}
