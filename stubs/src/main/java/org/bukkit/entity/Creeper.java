// Stand-in for the Bukkit server API (no registry serves it): a creeper.
package org.bukkit.entity;

public interface Creeper extends Monster {}
