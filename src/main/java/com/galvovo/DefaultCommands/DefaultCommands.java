/*
 * Starts and stops the plug-in. Enabling sets the static plugin first, since Misc.getFile and L go
 * through it, then loads General.yml and Strings.yml, wraps every loaded world, binds each command
 * and registers the listeners. Disabling writes every online player's file and then forgets the
 * cached players and worlds.
 */
package com.galvovo.DefaultCommands;

import com.galvovo.DefaultCommands.command.*;
import com.galvovo.DefaultCommands.listener.custom.Player_config;
import com.galvovo.DefaultCommands.listener.custom.World_config;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: loads the settings and worlds, sets each command's executor ("dc" + class name)
 * and registers the listeners.
 */
public class DefaultCommands extends JavaPlugin {
	public static DefaultCommands plugin;
	public static final List<DCGenerator> generators = Arrays.<DCGenerator>asList(new DCFlatGenerator());
	private static final DCCommand[] commands = {new Ban(), new Createworld(), new Cuboid(), new Dc(), new Featherflight(),
			new Fly(), new Gamemode(), new Health(), new Hide(), new Hunger(), new Ignoremob(), new Instakill(), new Join(),
			new Jump(), new Level(), new Lightning(), new Nodamage(), new Nopickup(), new Online(), new Players(), new Pvp(),
			new Regenerate(), new Setspawn(), new Setspawner(), new Spawn(), new Spawnmob(), new Teleport(),
			new Teleportback(), new Teleportposition(), new Unban(), new Undo()};

	@Override
	public void onEnable() {
		plugin = this;
		V.general.load(Misc.getFile("General.yml"), true, true);
		V.strings.load(Misc.getFile("Strings.yml"), true, true);
		for (World world : Bukkit.getWorlds()) {
			DCWorld.get(world);
		}
		for (DCCommand command : commands) {
			// Teleportback, for example, is bound to "dcteleportback".
			getCommand("dc" + command.getClass().getSimpleName().toLowerCase()).setExecutor(command);
		}
		Bukkit.getPluginManager().registerEvents(new World_config(), this);
		Bukkit.getPluginManager().registerEvents(new Player_config(), this);
		Hide.updateHide();
	}

	@Override
	public void onDisable() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			// quit writes the player's file, so it has to run before the caches are cleared.
			DCPlayer.get(p).quit();
		}
		// After clearing, each get reads the files again on the next enable.
		DCPlayer.clear();
		DCWorld.clear();
	}
}
