package com.galvovo.DefaultCommands;

import java.util.HashSet;

import org.bukkit.command.CommandSender;

/**
 * Resolves a command's target argument. A player sender needs the given permission (none when
 * it is null); when nothing is found the sender is told and the result is null.
 */
public class C {
	// "*" or a comma-separated list of online players.
	public static HashSet<DCPlayer> commandOnlineMultiple(CommandSender sender, String arg, String permission) {
		if (permission != null && !P.hasPermissionNotify(sender, permission)) return null;
		return found(sender, Misc.getDCPlayers(sender, arg));
	}

	// "*" for the online players, or a comma-separated list of online or saved players.
	public static HashSet<DCPlayer> commandOfflineMultipleOrOnlineMultiple(CommandSender sender, String arg, String permission) {
		if (permission != null && !P.hasPermissionNotify(sender, permission)) return null;
		if (arg.equals("*")) return found(sender, Misc.getDCPlayers(sender, arg));
		HashSet<DCPlayer> players = new HashSet<DCPlayer>();
		for (String name : arg.split(",")) {
			DCPlayer p = DCPlayer.get(name);
			if (p != null) players.add(p);
		}
		return found(sender, players);
	}

	// One online or saved player.
	public static DCPlayer commandOfflineSingleOrOnlineSingle(CommandSender sender, String arg, String permission) {
		if (permission != null && !P.hasPermissionNotify(sender, permission)) return null;
		DCPlayer player = DCPlayer.get(arg);
		if (player == null) Misc.sendMessage(sender, "No target player(s) found!");
		return player;
	}

	private static HashSet<DCPlayer> found(CommandSender sender, HashSet<DCPlayer> players) {
		if (!players.isEmpty()) return players;
		Misc.sendMessage(sender, "No target player(s) found!");
		return null;
	}
}
