/*
 * Fills every block of the player's current valid region with one material and optional data
 * value. Before any block changes, the region's blocks are handed to Misc.undoAction. The argument
 * has the form "material" or "material:data", with data parsed as a byte.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCRegion;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cuboid extends DCCommand {

	@Override
	public String[] getAliases() {
		return new String[]{"cuboid", "c"};
	}

	/**
	 * Suppresses the warnings from Material.getId and Block.setTypeIdAndData.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return false;
		if(args.length != 1) return false;
		Material m = Material.matchMaterial(args[0].split(":")[0]);
		byte d = 0;
		DCRegion r = Misc.getValidRegion((Player)sender);
		if(!P.hasPermissionNotify(sender, "cuboid")) return false;
		if(r == null) {
			Misc.sendMessage(sender, "Invalid region.");
			return false;
		}
		// Without a limit, split drops trailing empty parts. So "stone:" gives one part and keeps
		// data 0, while "a:b:c" gives three and is rejected.
		if(args[0].split(":").length > 2) {
			Misc.sendMessage(sender, "Invalid argument(s)! (" + args[0] + ")");
			return false;
		}
		if(args[0].split(":").length == 2) {
			try {
				// Data must lie in the byte range -128 to 127; anything else is reported as
				// invalid.
				d = Byte.parseByte(args[0].split(":")[1]);
			} catch(Exception e) {
				Misc.sendMessage(sender, "Invalid argument(s)! (" + args[0].split(":")[1] + ")");
				return false;
			}
		}
		if(m == null) {
			Misc.sendMessage(sender, "Invalid argument(s)! (" + args[0].split(":")[0] + ")");
			return false;
		}
		// Called before the loop, so whatever it records is the region as it was before filling.
		Misc.undoAction((Player)sender, r.getBlocks());
		for(Block b: r.getBlocks()) {
			b.setTypeIdAndData(m.getId(), d, true);
		}
		Misc.sendMessage(sender, "Cuboid (" + m.name() + ":" + d + ").");
		return true;
	}

}
