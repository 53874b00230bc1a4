// Stand-in for the Bukkit server API (no registry serves it): an enderman.
package org.bukkit.entity;

public interface Enderman extends Monster {}
