package com.galvovo.DefaultCommands;

/**
 * Logging through the plug-in's logger. Debug lines show only when adv.debug is on.
 */
public class L {
	public static void warning(String message) {
		DefaultCommands.plugin.getLogger().warning(message);
	}

	public static void debug(String message) {
		if (V.general.getBoolean("adv.debug")) DefaultCommands.plugin.getLogger().info("[debug] " + message);
	}
}
