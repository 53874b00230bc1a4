// Stand-in for the Bukkit server API (no registry serves it): an ocelot.
package org.bukkit.entity;

public interface Ocelot extends Animals {}
