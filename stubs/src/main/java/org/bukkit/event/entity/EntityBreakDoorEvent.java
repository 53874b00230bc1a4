// Stand-in for the Bukkit server API (no registry serves it): a mob breaks a door.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class EntityBreakDoorEvent extends EntityEvent {
	private final Block block;

	public EntityBreakDoorEvent(LivingEntity e, Block b) { super(e); block = b; }
	@Override public LivingEntity getEntity() { return (LivingEntity) entity; }
	public Block getBlock() { return block; }
}
