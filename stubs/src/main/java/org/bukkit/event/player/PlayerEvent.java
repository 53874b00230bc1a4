// Stand-in for the Bukkit server API (no registry serves it): the base of player events.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Player player;

	protected PlayerEvent(Player p) { player = p; }
	public Player getPlayer() { return player; }
}
