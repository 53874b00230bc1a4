// Stand-in for the Bukkit server API (no registry serves it): an item frame.
package org.bukkit.entity;

public interface ItemFrame extends Entity {}
