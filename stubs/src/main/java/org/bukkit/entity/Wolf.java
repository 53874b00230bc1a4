// Stand-in for the Bukkit server API (no registry serves it): a wolf.
package org.bukkit.entity;

public interface Wolf extends Animals {}
