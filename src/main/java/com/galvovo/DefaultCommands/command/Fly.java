/*
 * Turns flight on or off for one or more players, using the same argument shapes as featherflight.
 * A missing status is filled with the negation of the sender's or the named player's current
 * isFly(false) value. The two-argument form then resolves the targets, sets the flag on each and
 * saves offline ones.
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

public class Fly extends DCCommand {

	@Override
	public String[] getAliases() {
		return new String[]{"fly"};
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can omit the target; the console with no arguments returns false.
		if(args.length == 0 && sender instanceof Player) {
			return onCommand(sender, cmd, label, DCCommand.addArgs(args, ((Player)sender).getName(), (!DCPlayer.get((Player)sender).isFly(false)) + ""));
		} else if(args.length == 1) {
			if(DCPlayer.get(args[0]) == null) {
				Misc.sendMessage(sender, "No target player(s) found!");
				return false;
			}
			// The toggle is computed from this one lookup and applied to every player args[0]
			// later resolves to.
			return onCommand(sender, cmd, label, DCCommand.addArgs(args, (!DCPlayer.get(args[0]).isFly(false)) + ""));
		} else if(args.length == 2) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "fly");
			Boolean status = Misc.getBoolean(args[1]);
			if(players == null) return false;
			if(status == null) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			}
			for(DCPlayer p: players) {
				p.setFly(status);
				if(!p.isOnline()) {
					DCPlayer.save(p.getName(), false);
				}
			}
			Misc.sendMessage(sender, "You set fly for " + Misc.getDCPlayerNames(players) + " to " + status.toString() + ".");
			return true;
		}
		return false;
	}

}
