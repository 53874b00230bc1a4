package com.galvovo.DefaultCommands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Permission checks. Nodes are given without the plug-in's prefix.
 */
public class P {
	public static boolean hasPermission(Player player, String node) {
		return player.hasPermission("defaultcommands." + node);
	}

	// Tells a refused player so. Other senders always pass.
	public static boolean hasPermissionNotify(CommandSender sender, String node) {
		if (!(sender instanceof Player) || hasPermission((Player) sender, node)) return true;
		Misc.sendMessage(sender, "You don't have permission! (defaultcommands." + node + ")");
		return false;
	}
}
