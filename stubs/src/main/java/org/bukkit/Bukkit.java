// Stand-in for the Bukkit server API (no registry serves it): the server facade.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.stub.*;
import org.yaml.snakeyaml.Yaml;

/**
 * Keeps all server state in static fields here, whereas Bukkit's facade forwards each call to the
 * running Server; reset disables the enabled plugins and clears players, worlds and commands.
 */
public final class Bukkit {
	// Stub-only: echo received messages to stdout; the command map (lower-case name or alias -> command).
	public static boolean echo;
	public static final Map<String, Command> commandMap = new HashMap<>();
	private static final List<World> worlds = new ArrayList<>();
	private static final List<Player> players = new ArrayList<>();
	private static final CommandSender console = new ConsoleStub();
	private static PluginManager pm = new PluginManager();

	private Bukkit() {}
	public static List<World> getWorlds() { return new ArrayList<>(worlds); }
	public static World getWorld(String name) {
		for (World w : worlds) if (w.getName().equalsIgnoreCase(name)) return w;
		return null;
	}
	public static Player[] getOnlinePlayers() { return players.toArray(new Player[0]); }
	public static Player getPlayerExact(String name) {
		for (Player p : players) if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}
	public static PluginManager getPluginManager() { return pm; }
	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
	public static CommandSender getConsoleSender() { return console; }
	public static World createWorld(WorldCreator creator) {
		World w = getWorld(creator.name());
		if (w == null) worlds.add(w = new World(creator));
		return w;
	}
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] w = commandLine.trim().replaceFirst("^/\\s*", "").split("\\s+");
		Command c = commandMap.get(w[0].toLowerCase());
		if (c == null) {
			sender.sendMessage("Unknown command: " + w[0]);
			return false;
		}
		// Runs the executor with no permission check and no check that the plugin is enabled, and
		// lets its exceptions through unwrapped; Bukkit's PluginCommand checks both first and
		// wraps failures in a CommandException.
		boolean r = c.getExecutor() != null && c.getExecutor().onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length));
		if (!r && !c.getUsage().isEmpty()) for (String u : c.getUsage().split("\n")) sender.sendMessage(u.replace("<command>", w[0]));
		return r;
	}

	// Stand-in server control (stub-only).
	@SuppressWarnings("unchecked")
	public static JavaPlugin loadPlugin(File pluginsFolder) {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		try (InputStream in = cl.getResourceAsStream("plugin.yml")) {
			Map<String, Object> y = new Yaml().load(in);
			Map<Object, Map<String, Object>> cmds = (Map<Object, Map<String, Object>>) y.get("commands");
			if (cmds != null) for (Map.Entry<Object, Map<String, Object>> e : cmds.entrySet()) {
				Map<String, Object> o = e.getValue() == null ? new HashMap<>() : e.getValue();
				Object a = o.get("aliases"), u = o.get("usage");
				List<String> al = new ArrayList<>();
				if (a instanceof List) for (Object s : (List<?>) a) al.add(String.valueOf(s));
				else if (a != null) al.add(a.toString());
				Command c = new Command(String.valueOf(e.getKey()), u == null ? "" : u.toString(), al);
				commandMap.put(c.getName().toLowerCase(), c);
				for (String s : al) commandMap.put(s.toLowerCase(), c);
			}
			String name = String.valueOf(y.get("name"));
			JavaPlugin p = (JavaPlugin) Class.forName(String.valueOf(y.get("main")), true, cl).getDeclaredConstructor().newInstance();
			p.init(name, new File(pluginsFolder, name));
			pm.addPlugin(p);
			p.setEnabled(true);
			return p;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static Player join(String name, boolean op) {
		Player p = new PlayerStub(name, op, worlds.get(0).getSpawnLocation());
		PlayerLoginEvent e = new PlayerLoginEvent(p);
		pm.callEvent(e);
		if (e.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			if (echo) System.out.println("[" + name + "] login refused: " + e.getKickMessage());
			return null;
		}
		players.add(p);
		pm.callEvent(new PlayerJoinEvent(p));
		return p;
	}
	public static void quit(Player p) {
		pm.callEvent(new PlayerQuitEvent(p));
		players.remove(p);
	}
	public static void reset() {
		for (Plugin p : pm.getPlugins()) if (p.isEnabled() && p instanceof JavaPlugin) ((JavaPlugin) p).setEnabled(false);
		players.clear();
		worlds.clear();
		commandMap.clear();
		pm = new PluginManager();
	}
}
