// Stand-in for the Bukkit server API (no registry serves it): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private File dataFolder;
	private boolean enabled;

	public File getDataFolder() { return dataFolder; }
	public String getName() { return name; }
	public Logger getLogger() { return Logger.getLogger(name); }
	public Command getCommand(String name) { return Bukkit.commandMap.get(name.toLowerCase()); }
	public boolean isEnabled() { return enabled; }
	public void onEnable() {}
	public void onDisable() {}
	// Stub-only: set up by Bukkit.loadPlugin; setEnabled calls onEnable / onDisable when the state changes.
	public final void init(String name, File dataFolder) { this.name = name; this.dataFolder = dataFolder; }
	public final void setEnabled(boolean e) {
		if (e == enabled) return;
		enabled = e;
		if (e) onEnable();
		else onDisable();
	}
}
