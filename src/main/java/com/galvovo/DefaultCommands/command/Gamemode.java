/*
 * Sets the game mode stored under a numeric data id for one or more players, then has each player
 * apply it. Shorter forms are padded and re-enter the method. A player's lone mode gets their own
 * name prepended, and a target plus mode gets id "0" appended. For example, player Steve running
 * "/gm 1" becomes ["Steve", "1", "0"].
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.Util;

import java.util.HashSet;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode extends DCCommand {

	@Override
	public String[] getAliases() {
		return new String[]{"gamemode", "gm"};
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// From the console, a single argument is not padded and ends at return false.
		if(sender instanceof Player && args.length == 1) {
			return onCommand(sender, cmd, label, DCCommand.addArgsFirst(args, ((Player)sender).getName()));
		} else if(args.length == 2) {
			return onCommand(sender, cmd, label, DCCommand.addArgs(args, "0"));
		} else if(args.length == 3) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "gamemode");
			int gamemode = 0;
			int id = 0;
			if(players == null) return false;
			// The assignment inside the condition leaves gamemode set for the code below. parseInt
			// runs only after isValidInt succeeds, and GameMode.getByValue rejects numbers that
			// are not game modes.
			if(Util.isValidInt(args[1]) && GameMode.getByValue(gamemode = Integer.parseInt(args[1])) != null) {
				if(!Util.isValidInt(args[2])) {
					Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
					return false;
				}
				id = Integer.parseInt(args[2]);
				for(DCPlayer p: players) {
					// The data entry for this id is written first, then updateGamemode is called.
					// Offline players are saved after both steps.
					p.getData(id, true, true).setGamemode(gamemode);
					p.updateGamemode();
					if(!p.isOnline()) DCPlayer.save(p.getName(), true);
				}
				Misc.sendMessage(sender, "You set the gamemode of " + Misc.getDCPlayerNames(players) + " to " + gamemode + " in " + id + ".");
				return true;
			} else {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			}
		}
		return false;
	}

}
