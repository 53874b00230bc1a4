// Stand-in for the Bukkit server API (no registry serves it): materials with their old numeric ids.
package org.bukkit;

/**
 * Lists only some of Bukkit's materials, so getMaterial gives null for ids Bukkit knows, such as
 * 13.
 */
public enum Material {
	AIR(0, false), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAPLING(6, false), BEDROCK(7),
	WATER(8, false), STATIONARY_WATER(9, false), LAVA(10, false), STATIONARY_LAVA(11, false), SAND(12), LOG(17),
	LEAVES(18), GLASS(20), WOOL(35), TNT(46), FIRE(51, false), MOB_SPAWNER(52), WOODEN_DOOR(64, false),
	ENDER_CHEST(130), APPLE(260), WOOD_AXE(271), SHEARS(359);

	private final int id;
	private final boolean solid;

	Material(int id) { this(id, id < 256); }
	Material(int id, boolean solid) { this.id = id; this.solid = solid; }
	public int getId() { return id; }
	public boolean isSolid() { return solid; }
	public boolean isBlock() { return id < 256; }
	public static Material getMaterial(int id) {
		for (Material m : values()) if (m.id == id) return m;
		return null;
	}
	public static Material matchMaterial(String name) {
		String n = name.trim().toUpperCase().replace(' ', '_').replace('-', '_');
		if (n.matches("\\d{1,9}")) return getMaterial(Integer.parseInt(n));
		for (Material m : values()) if (m.name().equals(n)) return m;
		return null;
	}
}
