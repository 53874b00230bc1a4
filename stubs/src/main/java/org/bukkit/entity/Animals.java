// Stand-in for the Bukkit server API (no registry serves it): marker for animals.
package org.bukkit.entity;

public interface Animals extends LivingEntity {}
