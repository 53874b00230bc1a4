// Stand-in for the Bukkit server API (no registry serves it): the game modes.
package org.bukkit;

public enum GameMode {
	SURVIVAL(0), CREATIVE(1), ADVENTURE(2);

	private final int value;

	GameMode(int v) { value = v; }
	public int getValue() { return value; }
	public static GameMode getByValue(int v) {
		for (GameMode m : values()) if (m.value == v) return m;
		return null;
	}
}
