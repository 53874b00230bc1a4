// Stand-in for the Bukkit server API (no registry serves it): a player clicks.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final ItemStack item;
	private final Block clicked;

	public PlayerInteractEvent(Player p, Action a, ItemStack item, Block clicked) { super(p); action = a; this.item = item; this.clicked = clicked; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return clicked; }
}
