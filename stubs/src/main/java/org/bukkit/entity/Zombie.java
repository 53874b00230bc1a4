// Stand-in for the Bukkit server API (no registry serves it): a zombie.
package org.bukkit.entity;

public interface Zombie extends Monster {}
