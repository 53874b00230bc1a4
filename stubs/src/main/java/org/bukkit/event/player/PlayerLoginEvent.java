// Stand-in for the Bukkit server API (no registry serves it): a player logs in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER }

	private Result result = Result.ALLOWED;
	private String message = "";

	public PlayerLoginEvent(Player p) { super(p); }
	public Result getResult() { return result; }
	public String getKickMessage() { return message; }
	public void disallow(Result r, String message) { result = r; this.message = message; }
}
