/*
 * Strikes lightning, either at the block the player sending it is looking at or on each online
 * target. Only player senders are handled.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;
import com.galvovo.DefaultCommands.V;

import java.util.HashSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Lightning extends DCCommand {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			if (args.length == 0) {
				// The untargeted form needs its own lightning.target permission.
				// hasPermissionNotify handles the refusal, and the block is searched up to
				// adv.targetmax blocks away.
				if (!P.hasPermissionNotify(sender, "lightning.target")) {
					return false;
				} else {
					((Player) sender).getWorld().strikeLightning(((Player) sender).getTargetBlock(null, V.general.getInt("adv.targetmax")).getLocation());
					return true;
				}
			} else if (args.length == 1) {
				// Unlike the other commands, this resolves online players only, since a strike
				// needs a live location in a loaded world.
				HashSet<DCPlayer> players = C.commandOnlineMultiple(sender, args[0], "lightning");
				if (players == null) {
					return false;
				} else {
					for (DCPlayer p : players) {
						// The strike uses each player's current location and that location's own
						// world, so targets in different worlds are all hit.
						p.getLocation(false).getWorld().strikeLightning(p.getLocation(false));
					}
					Misc.sendMessage(sender, "You struck " + Misc.getDCPlayerNames(players) + " with lightning.");
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String[] getAliases() {
		return new String[] {"lightning", "l", "strike"};
	}
	
}
