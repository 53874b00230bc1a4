package com.galvovo.DefaultCommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.stub.Recorder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server with one world "world", the plug-in and the op "Steve".
 */
public abstract class PluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected World world;
	protected Player steve;
	protected CommandSender console;

	@Before
	public void start() {
		Bukkit.reset();
		world = Bukkit.createWorld(new WorldCreator("world"));
		Bukkit.loadPlugin(folder.getRoot());
		console = Bukkit.getConsoleSender();
		steve = Bukkit.join("Steve", true);
	}

	@After
	public void stop() {
		Bukkit.reset();
	}

	// Runs the command line and gives the messages the sender got from it.
	protected List<String> run(CommandSender sender, String line) {
		List<String> messages = ((Recorder) sender).getMessages();
		messages.clear();
		Bukkit.dispatchCommand(sender, line);
		return new ArrayList<String>(messages);
	}

	protected <T extends Event> T call(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	// Sets a rule of the world's config.
	protected void rule(World w, String key, Object value) {
		DCWorld.get(w).getConfig().isValid(key, String.valueOf(value), true);
	}

	// Puts the player at x, y, z of its world, looking straight down.
	protected void lookDown(Player p, double x, double y, double z) {
		p.teleport(new Location(p.getWorld(), x, y, z, 0, 90));
	}
}
