/*
 * Stores a hidden flag on players and applies it on the live server. onCommand only changes the
 * flag on DCPlayer objects. setHide hides the player from other online players, or shows them
 * again, and updates dynmap. updateHide re-applies every online player's stored flag through
 * setHide.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.L;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.dynmap.DynmapAPI;

public class Hide extends DCCommand {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 0 && sender instanceof Player) {
			// With no arguments a player targets themselves, and the status is the opposite of
			// their current flag, so repeating the command flips it back and forth.
			return this.onCommand(sender, cmd, label, addArgs(args, ((Player) sender).getName(), "" + !DCPlayer.get((Player) sender).isHidden()));
		} else if (args.length == 1) {
			if (DCPlayer.get(args[0]) == null) {
				Misc.sendMessage(sender, "No target player(s) found!");
				return false;
			} else {
				// The toggle value comes from the one player named by args[0], and every resolved
				// target then gets that same value.
				return this.onCommand(sender, cmd, label, addArgs(args,"" + !DCPlayer.get(args[0]).isHidden()));
			}
		} else if (args.length == 2) {
			HashSet<DCPlayer> players = C.commandOfflineMultipleOrOnlineMultiple(sender, args[0], "hide");
			Boolean status = Misc.getBoolean(args[1]);
			if (players == null) {
				return false;
			} else if (status == null) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1] + ")");
				return false;
			} else {
				for (DCPlayer p : players) {
					p.setHidden(status);
					if (!p.isOnline()) {
						DCPlayer.save(p.getName(), true);
					}
				}
				Misc.sendMessage(sender, "You set hide for " + Misc.getDCPlayerNames(players) + " to " + status.toString() + ".");
				return true;
			}
		}
		return false;
	}

	@Override
	public String[] getAliases() {
		return new String[] {"hide"};
	}
	
	public static void updateHide() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			setHide(p, DCPlayer.get(p).isHidden());
		}
	}
	
	public static void setHide(Player player, boolean hidden) {
		if (hidden) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				// Viewers with hide.see keep seeing the player. The canSee test means the fake
				// logout message reaches only viewers who could see the player, so hiding twice
				// sends it once.
				if (!P.hasPermission(p, "hide.see")) {
					if (p.canSee(player)) {
						Misc.sendMessage(p, Misc.getLogoutMessage(player));
					}
					p.hidePlayer(player);
				}
			}
		} else {
			// The login message reaches only viewers who could not see the player, while
			// showPlayer runs for every viewer.
			for (Player p : Bukkit.getOnlinePlayers()) {
				if (!p.canSee(player)) {
					Misc.sendMessage(p, Misc.getLoginMessage(player));
				}
				p.showPlayer(player);
			}
		}
		dynmap(player, hidden);
	}
	
	public static void dynmap(Player player, boolean hidden) {
		Plugin p = Bukkit.getPluginManager().getPlugin("dynmap");
		// The plugin lookup gives null when dynmap is absent, and a disabled instance is skipped,
		// so hiding works without it.
		if (p != null && p.isEnabled()) {
			((DynmapAPI) p).setPlayerVisiblity(player, !hidden);
			L.debug("Setting visibility to " + !hidden + " for " + player.getName() + " on dynmap.");
		}
	}
	
}
