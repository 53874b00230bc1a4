/*
 * Sets the health value of one or more players, online or offline, for a given data id. Missing
 * arguments are filled in by building a longer argument array and calling onCommand again. The
 * full form is target, health, id. A player who gives one argument gets their own name added as
 * target, and two arguments get id "0" added, so "/health Steve 10" runs as Steve, 10, 0.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.Util;

import java.util.HashSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Health extends DCCommand {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player && args.length == 1) {
			// A console sender with one argument gets no target filled in and falls through to
			// return false.
			return this.onCommand(sender, cmd, label, addArgsFirst(args, ((Player) sender).getName()));
		} else if (args.length == 2) {
			return this.onCommand(sender, cmd, label, addArgs(args, "0"));
		} else if (args.length == 3) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "health");
			int health = 0;
			int id = 0;
			if (players == null) {
				return false;
			} else if (!Util.isValidInt(args[1])) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			} else {
				health = Integer.parseInt(args[1]);
				if (!Util.isValidInt(args[2])) {
					Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
					return false;
				} else {
					id = Integer.parseInt(args[2]);
					// The change goes into the data for the given id, created if needed, and is
					// then pushed to the player by updateHealth. Offline targets are written out
					// right away.
					for (DCPlayer p : players) {
						p.getData(id, true, true).setHealth(health);
						p.updateHealth();
						if (!p.isOnline()) {
							DCPlayer.save(p.getName(), true);
						}
					}
					Misc.sendMessage(sender, "You set the health of " + Misc.getDCPlayerNames(players) + " to " + health + " in " + id + ".");
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String[] getAliases() {
		return new String[] {"health"};
	}
	
}
