package com.galvovo.DefaultCommands;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Helpers shared by the commands and listeners.
 */
public class Misc {
	private static final Pattern duration = Pattern.compile("(\\d{1,9})([smhd])");
	private static final long[] units = {1000, 60000, 3600000, 86400000};
	private static final HashMap<String, Location> teleportback = new HashMap<String, Location>();
	private static final HashMap<String, LinkedList<List<BlockState>>> undo = new HashMap<String, LinkedList<List<BlockState>>>();
	private static final Random random = new Random();

	public static void sendMessage(CommandSender sender, String message) {
		sender.sendMessage(message);
	}

	// null when the text is neither true nor false.
	public static Boolean getBoolean(String s) {
		if (s.equalsIgnoreCase("true")) return true;
		if (s.equalsIgnoreCase("false")) return false;
		return null;
	}

	// A file under the plug-in's data folder.
	public static File getFile(String... path) {
		File file = DefaultCommands.plugin.getDataFolder();
		for (String part : path) {
			file = new File(file, part);
		}
		return file;
	}

	public static String getDCPlayerNames(Collection<DCPlayer> players) {
		ArrayList<String> names = new ArrayList<String>();
		for (DCPlayer p : players) {
			names.add(getName(p));
		}
		return String.join(", ", names);
	}

	public static String getName(DCPlayer player) {
		return player.getName();
	}

	// The online players that "*" (all the sender can see) or a comma-separated list of names
	// (any case) stands for.
	public static HashSet<DCPlayer> getDCPlayers(CommandSender sender, String arg) {
		HashSet<DCPlayer> players = new HashSet<DCPlayer>();
		List<String> names = Arrays.asList(arg.toLowerCase().split(","));
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (arg.equals("*") ? !(sender instanceof Player) || ((Player) sender).canSee(p) : names.contains(p.getName().toLowerCase()))
				players.add(DCPlayer.get(p));
		}
		return players;
	}

	// "<number><s|m|h|d>" in milliseconds; null for anything else.
	public static Long getMilliseconds(String s) {
		Matcher m = duration.matcher(s);
		if (!m.matches()) return null;
		return Long.parseLong(m.group(1)) * units["smhd".indexOf(m.group(2))];
	}

	public static void issueCommand(CommandSender sender, String command) {
		Bukkit.dispatchCommand(sender, command);
	}

	public static Location getSafeLocation(Location location) {
		return getSafeLocation(location, location.getYaw(), location.getPitch());
	}

	// The nearest place at or above the location where a player stands on solid ground with two
	// free blocks, centred on the block; the location itself when there is none.
	public static Location getSafeLocation(Location location, float yaw, float pitch) {
		World w = location.getWorld();
		int x = location.getBlockX(), z = location.getBlockZ();
		for (int y = Math.max(1, location.getBlockY()); y < w.getMaxHeight() - 1; y++) {
			if (w.getBlockAt(x, y - 1, z).getType().isSolid() && !w.getBlockAt(x, y, z).getType().isSolid()
					&& !w.getBlockAt(x, y + 1, z).getType().isSolid()) return new Location(w, x + 0.5, y, z + 0.5, yaw, pitch);
		}
		return new Location(w, location.getX(), location.getY(), location.getZ(), yaw, pitch);
	}

	public static Location getTeleportback(Player player) {
		return teleportback.get(player.getName());
	}

	public static void setTeleportback(Player player, Location location) {
		teleportback.put(player.getName(), location);
	}

	// Keeps the blocks as they are now, newest last, for undo.
	public static void undoAction(Player player, Collection<Block> blocks) {
		List<BlockState> states = new ArrayList<BlockState>();
		for (Block b : blocks) {
			states.add(b.getState());
		}
		if (!undo.containsKey(player.getName())) undo.put(player.getName(), new LinkedList<List<BlockState>>());
		undo.get(player.getName()).add(states);
	}

	// Puts the newest kept blocks back; false when none are left.
	public static boolean undo(Player player) {
		LinkedList<List<BlockState>> actions = undo.get(player.getName());
		if (actions == null || actions.isEmpty()) return false;
		for (BlockState s : actions.removeLast()) {
			s.update(true);
		}
		return true;
	}

	// null unless both corners are set in one world.
	public static DCRegion getValidRegion(Player player) {
		DCRegion r = DCRegion.get(player);
		return r.isValid() ? r : null;
	}

	// A living, spawnable type by its name, any case.
	public static EntityType getEntityType(String name) {
		for (EntityType t : getSpawnableEntityTypes()) {
			if (t.name().equalsIgnoreCase(name) || name.equalsIgnoreCase(t.getName())) return t;
		}
		return null;
	}

	public static List<EntityType> getSpawnableEntityTypes() {
		List<EntityType> types = new ArrayList<EntityType>();
		for (EntityType t : EntityType.values()) {
			if (t.isSpawnable() && t.isAlive()) types.add(t);
		}
		return types;
	}

	// The leaf becomes air. With drop it drops what a broken leaf drops: itself to shears, else
	// now and then a sapling (and from oak an apple).
	public static void leafDestroyed(Block block, boolean drop, ItemStack tool) {
		short kind = (short) (block.getData() & 3);
		Location l = block.getLocation();
		block.setType(Material.AIR);
		if (!drop) return;
		if (tool != null && tool.getType() == Material.SHEARS) {
			block.getWorld().dropItemNaturally(l, new ItemStack(Material.LEAVES, 1, kind));
			return;
		}
		if (random.nextInt(20) == 0) block.getWorld().dropItemNaturally(l, new ItemStack(Material.SAPLING, 1, kind));
		if (kind == 0 && random.nextInt(200) == 0) block.getWorld().dropItemNaturally(l, new ItemStack(Material.APPLE));
	}

	public static boolean isWater(Block block) {
		return block.getType() == Material.WATER || block.getType() == Material.STATIONARY_WATER;
	}

	public static boolean isLava(Block block) {
		return block.getType() == Material.LAVA || block.getType() == Material.STATIONARY_LAVA;
	}

	public static String getLoginMessage(Player player) {
		return V.strings.getString("message.login").replace("%player%", player.getName());
	}

	public static String getLogoutMessage(Player player) {
		return V.strings.getString("message.logout").replace("%player%", player.getName());
	}
}
