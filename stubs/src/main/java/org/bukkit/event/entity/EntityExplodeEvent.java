// Stand-in for the Bukkit server API (no registry serves it): an entity explodes.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
	private final Location location;
	private final List<Block> blocks;
	private float yield;

	public EntityExplodeEvent(Entity e, Location l, List<Block> blocks, float yield) { super(e); location = l; this.blocks = blocks; this.yield = yield; }
	public List<Block> blockList() { return blocks; }
	public Location getLocation() { return location; }
	public float getYield() { return yield; }
	public void setYield(float y) { yield = y; }
}
