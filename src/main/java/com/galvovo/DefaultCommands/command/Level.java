/*
 * Sets the experience level of players, online or offline, for a given data id. Missing arguments
 * are added before calling onCommand again. A player's single argument gets their own name as
 * target, and a two-argument call gets id "0", so "/level Steve 30" applies level 30 in id 0 to
 * Steve. Invalid numbers are reported to the sender and return false before any change.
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

public class Level extends DCCommand {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player && args.length == 1) {
			// A non-player with one argument matches no branch and returns false.
			return this.onCommand(sender, cmd, label, addArgsFirst(args, ((Player) sender).getName()));
		} else if (args.length == 2) {
			return this.onCommand(sender, cmd, label, addArgs(args, "0"));
		} else if (args.length == 3) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "level");
			int level = 0;
			int id = 0;
			if (players == null) {
				return false;
			} else if (!Util.isValidInt(args[1])) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			} else {
				level = Integer.parseInt(args[1]);
				if (!Util.isValidInt(args[2])) {
					Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
					return false;
				} else {
					id = Integer.parseInt(args[2]);
					for (DCPlayer p : players) {
						// getData for the id is asked to create data if needed, then updateLevel
						// applies it. Offline players are saved immediately.
						p.getData(id, true, true).setLevel(level);
						p.updateLevel();
						if (!p.isOnline()) {
							DCPlayer.save(p.getName(), true);
						}
					}
					Misc.sendMessage(sender, "You set the level of " + Misc.getDCPlayerNames(players) + " to " + level + " in " + id + ".");
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String[] getAliases() {
		return new String[] {"level", "lvl"};
	}
	
}
