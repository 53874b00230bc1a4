/*
 * Turns featherflight on or off for one or more players. With no arguments a player targets
 * themselves, and with one argument a named player is targeted. In both cases the new value is the
 * negation of that player's current state, and the method re-enters itself with two arguments. The
 * two-argument form resolves the targets, sets the flag on each and saves offline players.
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

public class Featherflight extends DCCommand {

	@Override
	public String[] getAliases() {
		return new String[]{"featherflight", "ff"};
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console with no arguments falls through to return false.
		if(args.length == 0 && sender instanceof Player) {
			return onCommand(sender, cmd, label, DCCommand.addArgs(args, ((Player)sender).getName(), (!DCPlayer.get((Player)sender).isFeatherflight(false)) + ""));
		} else if(args.length == 1) {
			if(DCPlayer.get(args[0]) == null) {
				Misc.sendMessage(sender, "No target player(s) found!");
				return false;
			}
			// The toggled value comes from DCPlayer.get(args[0]) alone. The two-argument path then
			// applies it to every player it resolves from the same text.
			return onCommand(sender, cmd, label, DCCommand.addArgs(args, (!DCPlayer.get(args[0]).isFeatherflight(false)) + ""));
		} else if(args.length == 2) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "featherflight");
			Boolean status = Misc.getBoolean(args[1]);
			if(players == null) return false;
			if(status == null) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			}
			for(DCPlayer p: players) {
				p.setFeatherflight(status);
				// Offline players are saved here so the change persists.
				if(!p.isOnline()) {
					DCPlayer.save(p.getName(), false);
				}
			}
			Misc.sendMessage(sender, "You set featherflight for " + Misc.getDCPlayerNames(players) + " to " + status.toString() + ".");
			return true;
		}
		return false;
	}

}
