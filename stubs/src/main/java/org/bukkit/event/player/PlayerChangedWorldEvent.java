// Stand-in for the Bukkit server API (no registry serves it): a player moved to another world.
package org.bukkit.event.player;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class PlayerChangedWorldEvent extends PlayerEvent {
	private final World from;

	public PlayerChangedWorldEvent(Player p, World from) { super(p); this.from = from; }
	public World getFrom() { return from; }
}
