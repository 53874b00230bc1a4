// Stand-in for the Bukkit server API (no registry serves it): the base of events (carries the cancel state here).
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
