// Stand-in for the Bukkit server API (no registry serves it): a fireball.
package org.bukkit.entity;

public interface Fireball extends Projectile {}
