// Stand-in for the Bukkit server API (no registry serves it): a player picks up an item.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerPickupItemEvent extends PlayerEvent {
	private final Item item;

	public PlayerPickupItemEvent(Player p, Item item) { super(p); this.item = item; }
	public Item getItem() { return item; }
}
