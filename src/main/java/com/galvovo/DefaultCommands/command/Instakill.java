/*
 * Turns a player's instakill flag on or off, or toggles it, for one or more players, online or
 * offline. Zero or one argument expands to the target-plus-boolean form by negating the current
 * flag, then recurses. In the full form, failed target resolution or an unreadable boolean returns
 * false before any player is changed. Otherwise every target gets the status and offline targets
 * are saved at once.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.Misc;

import java.util.HashSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Instakill extends DCCommand {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 0 && sender instanceof Player) {
			// For a player with no arguments, their own name and the flipped flag are added, so
			// repeated use toggles.
			return this.onCommand(sender, cmd, label, addArgs(args, ((Player) sender).getName(), "" + !DCPlayer.get((Player) sender).isInstakill(false)));
		} else if (args.length == 1) {
			if (DCPlayer.get(args[0]) == null) {
				Misc.sendMessage(sender, "No target player(s) found!");
				return false;
			} else {
				// The toggle is based on the state of the one player named, not on each target.
				return this.onCommand(sender, cmd, label, addArgs(args, "" + !DCPlayer.get(args[0]).isInstakill(false)));
			}
		} else if (args.length == 2) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "instakill");
			Boolean status = Misc.getBoolean(args[1]);
			if (players == null) {
				return false;
			}
			if (status == null) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			}
			for (DCPlayer p : players) {
				p.setInstakill(status);
				if (!p.isOnline()) {
					DCPlayer.save(p.getName(), false);
				}
			}
			Misc.sendMessage(sender, "You set instakill for " + Misc.getDCPlayerNames(players) + " to " + status.toString() + ".");
			return true;
		}
		return false;
	}

	@Override
	public String[] getAliases() {
		return new String[] {"instakill"};
	}

}
