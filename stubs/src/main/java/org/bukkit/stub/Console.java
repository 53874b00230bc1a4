// Stand-in for the Bukkit server API (no registry serves it): a console start of the stand-in server, driven by stdin.
package org.bukkit.stub;

import java.io.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
	public static void main(String[] args) throws IOException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
		for (Handler h : Logger.getLogger("").getHandlers()) h.setFormatter(new SimpleFormatter());
		Bukkit.echo = true;
		Bukkit.createWorld(new WorldCreator("world"));
		Bukkit.loadPlugin(new File("server/plugins"));
		for (String a : args) Bukkit.join(a, true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty()) run(line.trim(), args);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Bukkit.reset();
	}
	static void run(String line, String[] ops) {
		String[] w = line.split("\\s+", 2);
		String n = line.substring(1).trim(), rest = w.length > 1 ? w[1] : "";
		if (line.startsWith("+")) {
			boolean op = false;
			for (String o : ops) op |= o.equalsIgnoreCase(n);
			Bukkit.join(n, op);
			return;
		}
		if (w[0].equals("console")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), rest);
			return;
		}
		if (!line.startsWith("-")) n = w[0];
		Player p = Bukkit.getPlayerExact(n);
		String[] a = rest.split("\\s+");
		if (p == null) System.out.println("No such player online: " + n);
		else if (line.startsWith("-")) Bukkit.quit(p);
		else if (a[0].equals("@look")) {
			Location l = p.getLocation();
			l.setYaw(Float.parseFloat(a[1]));
			l.setPitch(Float.parseFloat(a[2]));
			p.teleport(l);
		} else if (a[0].equals("@hold")) {
			Material m = Material.matchMaterial(rest.substring(5));
			if (m == null) throw new IllegalArgumentException("Unknown material: " + rest.substring(5).trim());
			p.setItemInHand(new ItemStack(m));
		} else if (rest.equals("@left") || rest.equals("@right")) {
			Action act = rest.equals("@left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, act, p.getItemInHand(), p.getTargetBlock(null, 100)));
		} else Bukkit.dispatchCommand(p, rest);
	}
}
