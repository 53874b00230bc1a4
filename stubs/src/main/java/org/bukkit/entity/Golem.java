// Stand-in for the Bukkit server API (no registry serves it): marker for golems.
package org.bukkit.entity;

public interface Golem extends LivingEntity {}
