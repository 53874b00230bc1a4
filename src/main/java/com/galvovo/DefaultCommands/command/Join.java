/*
 * Moves one or more players, online or offline, to a safe spot near a world's spawn. The needed
 * permission is per world, "join." plus the world name. A player who gives only a world name
 * becomes the target, with the name added before recursing. Offline targets are saved with their
 * new location.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.DCWorld;
import com.galvovo.DefaultCommands.Misc;

import java.util.HashSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Join extends DCCommand {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1 && sender instanceof Player) {
			return this.onCommand(sender, cmd, label, addArgsFirst(args, ((Player) sender).getName()));
		} else if (args.length == 2) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "join." + args[1]);
			// An unknown world name gives null here, and it is reported only after target
			// resolution has succeeded.
			DCWorld world = DCWorld.get(args[1]);
			if (players == null) {
				return false;
			} else if (world == null) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			} else {
				for (DCPlayer p : players) {
					// Misc.getSafeLocation adjusts the raw spawn point before each target is
					// placed there.
					p.setLocation(Misc.getSafeLocation(world.getSpawnLocation()));
					if (!p.isOnline()) {
						DCPlayer.save(p.getName(), true);
					}
				}
				Misc.sendMessage(sender, "You made " + Misc.getDCPlayerNames(players) + " join " + world.getName() + ".");
				return true;
			}
		}
		return false;
	}

	@Override
	public String[] getAliases() {
		return new String[] {"join", "j"};
	}
	
}
