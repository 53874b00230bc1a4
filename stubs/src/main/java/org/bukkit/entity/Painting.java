// Stand-in for the Bukkit server API (no registry serves it): a painting.
package org.bukkit.entity;

public interface Painting extends Entity {}
