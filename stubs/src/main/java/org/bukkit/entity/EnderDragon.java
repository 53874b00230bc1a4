// Stand-in for the Bukkit server API (no registry serves it): the ender dragon.
package org.bukkit.entity;

public interface EnderDragon extends LivingEntity {}
