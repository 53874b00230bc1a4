// Stand-in for the Bukkit server API (no registry serves it): marker for monsters.
package org.bukkit.entity;

public interface Monster extends LivingEntity {}
