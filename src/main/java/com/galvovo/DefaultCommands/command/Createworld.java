/*
 * Creates a new world from a name, an environment with an optional generator alias, a structures
 * flag and an optional numeric seed. Each argument is checked in turn and the first bad one is
 * echoed back. Only then is DCWorld.create called, with a null seed when none was given. Console
 * senders skip the permission check that players must pass.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCGenerator;
import com.galvovo.DefaultCommands.DCWorld;
import com.galvovo.DefaultCommands.DefaultCommands;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;

import org.bukkit.Bukkit;
import org.bukkit.World.Environment;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Createworld extends DCCommand {
	@Override
	public String[] getAliases() {
		return new String[]{"createworld"};
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length != 3 && args.length != 4) return false;
		String name = args[0];
		Environment environment = null;
		DCGenerator generator = null;
		// Parsed early but validated only after the environment and generator, so error order
		// follows the argument order.
		Boolean structures = Misc.getBoolean(args[2]);
		String seed = null;
		String seedPart = "";
		if(sender instanceof Player && !P.hasPermissionNotify(sender, "createworld")) return false;
		if(Bukkit.getWorld(name) != null) {
			Misc.sendMessage(sender, "Invalid argument(s)! (" + args[0] + ")");
			return false;
		}
		for(Environment e: Environment.values()) {
			// The -1 limit keeps trailing empty parts, so "NORMAL:" yields ["NORMAL", ""] and
			// index 1 exists even when nothing follows the colon.
			if(e.name().equalsIgnoreCase(args[1].split(":", -1)[0])) {
				environment = e;
			}
		}
		if(environment == null) {
			Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1].split(":", -1)[0] + ")");
			return false;
		}
		if(args[1].contains(":")) {
			// Takes the first generator with any alias matching the text after the colon, ignoring
			// case. An empty or unknown alias leaves generator null and is rejected.
			for(DCGenerator g: DefaultCommands.generators) {
				for(String a: g.getAliases()) {
					if(a.equalsIgnoreCase(args[1].split(":", -1)[1])) generator = g;
				}
				if(generator != null) break;
			}
			if(generator == null) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[1].split(":", -1)[1] + ")");
				return false;
			}
		}
		if(structures == null) {
			Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
			return false;
		}
		if(args.length == 4) {
			seed = args[3];
		}
		// A seed must fit a long, or it is echoed back as invalid. When it is given, seedPart adds
		// it to the message, e.g. "Created world 'w', 'NORMAL', 'true', '42'."
		if(seed != null) {
			Long seedValue;
			try {
				seedValue = Long.valueOf(seed);
			} catch(NumberFormatException e) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + seed + ")");
				return false;
			}
			seedPart = "', '" + seed;
			DCWorld.create(name, environment, structures, generator, seedValue);
		} else {
			DCWorld.create(name, environment, structures, generator, null);
		}
		Misc.sendMessage(sender, "Created world '" + name + "', '" + environment.name() + "', '" + structures + seedPart + "'.");
		return true;
	}
}
