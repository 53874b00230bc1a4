// Stand-in for the Bukkit server API (no registry serves it): primed TNT.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {}
