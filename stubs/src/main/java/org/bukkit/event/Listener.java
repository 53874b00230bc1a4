// Stand-in for the Bukkit server API (no registry serves it): marks event listeners.
package org.bukkit.event;

public interface Listener {
}
