// Stand-in for the Bukkit server API (no registry serves it): a plug-in.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {
	String getName();
	boolean isEnabled();
	File getDataFolder();
	Logger getLogger();
	void onEnable();
	void onDisable();
}
