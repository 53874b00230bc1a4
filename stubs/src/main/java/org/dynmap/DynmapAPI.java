// Stand-in for the dynmap plug-in API: the calls the plug-in makes on dynmap.
package org.dynmap;

import org.bukkit.entity.Player;

public interface DynmapAPI {
	void setPlayerVisiblity(Player player, boolean visible);
}
