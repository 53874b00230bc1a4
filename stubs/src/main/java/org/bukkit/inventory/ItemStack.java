// Stand-in for the Bukkit server API (no registry serves it): a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(Material type, int amount, short damage) { this.type = type; this.amount = amount; this.damage = damage; }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public short getDurability() { return damage; }
}
