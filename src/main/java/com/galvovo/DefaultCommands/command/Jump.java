/*
 * Teleports players, online or offline, to the block the player sending it is looking at. Only
 * player senders are handled, and with no arguments the sender targets themselves. The sender's
 * yaw and pitch are kept, so targets face the sender's direction.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.V;

import java.util.HashSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Jump extends DCCommand {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			if (args.length == 0) {
				return this.onCommand(sender, cmd, label, addArgs(args, ((Player) sender).getName()));
			} else if (args.length == 1) {
				HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "jump");
				if (players == null) {
					return false;
				} else {
					// The facing is captured once from the sender and reused for every target.
					float yaw = ((Player) sender).getLocation().getYaw();
					float pitch = ((Player) sender).getLocation().getPitch();
					for (DCPlayer p : players) {
						// The sight line reaches at most adv.targetmax blocks from general config,
						// and getSafeLocation adjusts the found block into a spot to stand on.
						p.setLocation(Misc.getSafeLocation(((Player) sender).getTargetBlock(null, V.general.getInt("adv.targetmax")).getLocation(), yaw, pitch));
						if (!p.isOnline()) {
							DCPlayer.save(p.getName(), true);
						}
					}
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String[] getAliases() {
		return new String[] {"jump"};
	}
	
}
