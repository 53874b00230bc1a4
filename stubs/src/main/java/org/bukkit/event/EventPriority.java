// Stand-in for the Bukkit server API (no registry serves it): the order handlers run in.
package org.bukkit.event;

public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
