/*
 * Bans, unbans or time-bans one or more players. A single target is padded with "-1" and re-enters
 * the method. With two arguments it resolves the players, stores a banned-until value on each,
 * saves offline ones and reports back.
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

public class Ban extends DCCommand {

	@Override
	public String[] getAliases() {
		return new String[]{"ban"};
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length == 1) {
			return onCommand(sender, cmd, label, DCCommand.addArgs(args, "-1"));
		} else if(args.length == 2) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "ban");
			Long duration = Misc.getMilliseconds(args[1]);
			if(players == null) return false;
			// "-1" passes even if Misc.getMilliseconds returns null for it; any other text must
			// parse.
			if(!args[1].equals("-1") && duration == null) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			}
			for(DCPlayer p: players) {
				// "-1" is tested first, so duration is unboxed only once it is known non-null. For
				// example, 60000 stores Util.getTime() + 60000, and 0 stores 0, which is reported
				// as an unban.
				if(args[1].equals("-1")) {
					p.setBannedUntil(-1);
				} else if(duration == 0) {
					p.setBannedUntil(0);
				} else {
					p.setBannedUntil(Util.getTime() + duration);
				}
				// Only offline players are written out here.
				if(!p.isOnline()) {
					DCPlayer.save(p.getName(), true);
				}
			}
			if(args[1].equals("-1")) {
				Misc.sendMessage(sender, "You banned " + Misc.getDCPlayerNames(players) + ".");
			} else if(duration == 0){
				Misc.sendMessage(sender, "You unbanned " + Misc.getDCPlayerNames(players) + ".");
			} else {
				Misc.sendMessage(sender, "You banned " + Misc.getDCPlayerNames(players) + " for " + Util.formatTime(duration) + ".");
			}
			return true;
		}
		return false;
	}

}
