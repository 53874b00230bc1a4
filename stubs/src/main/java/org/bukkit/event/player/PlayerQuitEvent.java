// Stand-in for the Bukkit server API (no registry serves it): a player quits.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player p) { super(p); }
}
