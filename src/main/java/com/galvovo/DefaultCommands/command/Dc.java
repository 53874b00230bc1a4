/*
 * Dispatches the "load", "save" and "config" subcommands for the world configs and the general and
 * strings configs. Each subcommand checks its own permission for players only, so console senders
 * always get through. Per-world files live under V.worlds_config as "<world>.yml", and the general
 * and strings configs use General.yml and Strings.yml. Malformed input gets a usage message and
 * returns true. Failed lookups or validation return false.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCWorld;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;
import com.galvovo.DefaultCommands.V;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Dc extends DCCommand
{
	@Override
	public String[] getAliases()
	{
		return new String[]{"dc"};
	}
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
	{
		// An empty or unknown first argument returns false with no message.
		if(args.length > 0)
		{
			if(args[0].equalsIgnoreCase("load"))
			{
				return this.load(sender, cmd, label, args);
			}
			else if(args[0].equalsIgnoreCase("save"))
			{
				return this.save(sender, cmd, label, args);
			}
			else if(args[0].equalsIgnoreCase("config"))
			{
				return this.config(sender, cmd, label, args);
			}
		}
		return false;
	}
	public boolean load(final CommandSender sender, final Command cmd, final String label, final String[] args)
	{
		if(sender instanceof Player && !P.hasPermissionNotify(sender, "dc.load")) return false;
		if(args.length >= 2)
		{
			if(args[1].equalsIgnoreCase("world"))
			{
				if(args.length == 3)
				{
					// "*" applies to every loaded Bukkit world; any other text must name a world
					// DCWorld.get can find.
					if(args[2].equalsIgnoreCase("*"))
					{
						for(final World world: Bukkit.getWorlds())
						{
							DCWorld.get(world).getConfig().load(Misc.getFile(V.worlds_config, world.getName() + ".yml"), false, false);
						}
						Misc.sendMessage(sender, "Loaded worlds.");
						return true;
					}
					else
					{
						final DCWorld w = DCWorld.get(args[2]);
						if(w == null)
						{
							Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
							return false;
						}
						w.getConfig().load(Misc.getFile(V.worlds_config, w.getName() + ".yml"), false, false);
						Misc.sendMessage(sender, "Loaded world '" + w.getName() + "'.");
						return true;
					}
				}
				else
				{
					Misc.sendMessage(sender, "/dcdc load world <world>");
					return true;
				}
			}
			else if(args[1].equalsIgnoreCase("general"))
			{
				// Extra arguments after "general" or "strings" fall through to the generic usage
				// line below, as does any unknown target.
				if(args.length == 2)
				{
					V.general.load(Misc.getFile("General.yml"), false, false);
					Misc.sendMessage(sender, "Loaded general.");
					return true;
				}
			}
			else if(args[1].equalsIgnoreCase("strings"))
			{
				if(args.length == 2)
				{
					V.strings.load(Misc.getFile("Strings.yml"), false, false);
					Misc.sendMessage(sender, "Loaded strings.");
					return true;
				}
			}
		}
		// Reached for fewer than two arguments, an unknown target, or general or strings with
		// extra arguments.
		Misc.sendMessage(sender, "/dcdc load <world/general/strings>");
		return true;
	}
	public boolean save(final CommandSender sender, final Command cmd, final String label, final String[] args)
	{
		if(sender instanceof Player && !P.hasPermissionNotify(sender, "dc.save")) return false;
		if(args.length >= 2)
		{
			if(args[1].equalsIgnoreCase("world"))
			{
				if(args.length == 3)
				{
					// Same shape as load: "*" writes every loaded world's config, otherwise one
					// named world.
					if(args[2].equalsIgnoreCase("*"))
					{
						for(final World world: Bukkit.getWorlds())
						{
							DCWorld.get(world).getConfig().save(Misc.getFile(V.worlds_config, world.getName() + ".yml"));
						}
						Misc.sendMessage(sender, "Saved worlds.");
						return true;
					}
					else
					{
						final DCWorld w = DCWorld.get(args[2]);
						if(w == null)
						{
							Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
							return false;
						}
						w.getConfig().save(Misc.getFile(V.worlds_config, w.getName() + ".yml"));
						Misc.sendMessage(sender, "Saved world '" + w.getName() + "'.");
						return true;
					}
				}
				else
				{
					Misc.sendMessage(sender, "/dcdc save world <world>");
					return true;
				}
			}
			else if(args[1].equalsIgnoreCase("general"))
			{
				if(args.length == 2)
				{
					V.general.save(Misc.getFile("General.yml"));
					Misc.sendMessage(sender, "Saved general.");
					return true;
				}
			}
			else if(args[1].equalsIgnoreCase("strings"))
			{
				if(args.length == 2)
				{
					V.strings.save(Misc.getFile("Strings.yml"));
					Misc.sendMessage(sender, "Saved strings.");
					return true;
				}
			}
		}
		// Same fall-through cases as load's final usage line.
		Misc.sendMessage(sender, "/dcdc save <world/general/strings>");
		return true;
	}
	public boolean config(final CommandSender sender, final Command cmd, final String label, final String[] args)
	{
		if(sender instanceof Player && !P.hasPermissionNotify(sender, "dc.config")) return false;
		if(args.length >= 2)
		{
			if(args[1].equalsIgnoreCase("world"))
			{
				// Needs at least "config world <world> <key> <value>". The value may hold spaces,
				// since args[4] onward are joined with single spaces.
				if(args.length >= 5)
				{
					final DCWorld w = DCWorld.get(args[2]);
					String value = args[4];
					// For example, args "config world w greeting Hello there" give the value
					// "Hello there".
					for(int i = 5; i < args.length; i++)
					{
						value += " " + args[i];
					}
					if(w == null)
					{
						Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
						return false;
					}
					// The key must already exist in the config; unknown keys are rejected, not
					// added.
					if(w.getConfig().get(args[3]) == null)
					{
						Misc.sendMessage(sender, "Invalid argument(s)! (" + args[3] + ")");
						return false;
					}
					// In this method the value reaches the config only through isValid with its
					// third argument true. The success message is sent once that call returns
					// true.
					if(!w.getConfig().isValid(args[3], value, true))
					{
						Misc.sendMessage(sender, "Invalid argument(s)! (" + value + ")");
						return false;
					}
					Misc.sendMessage(sender, "Set '" + args[3] + "' to '" + value + "' for world '" + w.getName() + "'.");
					return true;
				}
				else
				{
					Misc.sendMessage(sender, "/dcdc config world <world> <key> <value>");
					return true;
				}
			}
			else if(args[1].equalsIgnoreCase("general"))
			{
				// Here the key sits at args[2] and the value starts at args[3], one place earlier
				// than for worlds, since no world name is given.
				if(args.length >= 4)
				{
					String value = args[3];
					for(int i = 4; i < args.length; i++)
					{
						value += " " + args[i];
					}
					if(V.general.get(args[2]) == null)
					{
						Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
						return false;
					}
					if(!V.general.isValid(args[2], value, true))
					{
						Misc.sendMessage(sender, "Invalid argument(s)! (" + value + ")");
						return false;
					}
					Misc.sendMessage(sender, "Set '" + args[2] + "' to '" + value + "' in general.");
					return true;
				}
				else
				{
					Misc.sendMessage(sender, "/dcdc config general <key> <value>");
					return true;
				}
			}
			else if(args[1].equalsIgnoreCase("strings"))
			{
				// Same layout and checks as the general branch, applied to V.strings.
				if(args.length >= 4)
				{
					String value = args[3];
					for(int i = 4; i < args.length; i++)
					{
						value += " " + args[i];
					}
					if(V.strings.get(args[2]) == null)
					{
						Misc.sendMessage(sender, "Invalid argument(s)! (" + args[2] + ")");
						return false;
					}
					if(!V.strings.isValid(args[2], value, true))
					{
						Misc.sendMessage(sender, "Invalid argument(s)! (" + value + ")");
						return false;
					}
					Misc.sendMessage(sender, "Set '" + args[2] + "' to '" + value + "' in strings.");
					return true;
				}
				else
				{
					Misc.sendMessage(sender, "/dcdc config strings <key> <value>");
					return true;
				}
			}
		}
		Misc.sendMessage(sender, "/dcdc config <world/general/strings>");
		return true;
	}
}
