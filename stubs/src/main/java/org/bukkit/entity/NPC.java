// Stand-in for the Bukkit server API (no registry serves it): marker for villagers.
package org.bukkit.entity;

public interface NPC extends LivingEntity {}
