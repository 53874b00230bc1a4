// Stand-in for the Bukkit server API (no registry serves it): an ender crystal.
package org.bukkit.entity;

public interface EnderCrystal extends Entity {}
