// Stand-in for the Bukkit server API (no registry serves it): the state of a mob spawner.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
	CreatureSpawner(Block b) { super(b); }
	public EntityType getSpawnedType() {
		EntityType t = getBlock().getWorld().spawners.get(getBlock());
		return t == null ? EntityType.PIG : t;
	}
	public void setSpawnedType(EntityType type) { getBlock().getWorld().spawners.put(getBlock(), type); }
}
