package com.galvovo.DefaultCommands;

/**
 * The plug-in's settings: General.yml, Strings.yml and the folder of the world files.
 */
public class V {
	public static final String worlds_config = "Worlds";
	public static final DCConfig general = new DCConfig(
			"adv.targetmax", 100,
			"adv.max_spawnmob", 50,
			"adv.debug", false,
			"region.wand", "WOOD_AXE");
	public static final DCConfig strings = new DCConfig(
			"message.login", "%player% joined the game.",
			"message.logout", "%player% left the game.");
}
