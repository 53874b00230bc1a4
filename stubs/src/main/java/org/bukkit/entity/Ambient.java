// Stand-in for the Bukkit server API (no registry serves it): marker for ambient creatures.
package org.bukkit.entity;

public interface Ambient extends LivingEntity {}
