package com.galvovo.DefaultCommands;

import com.galvovo.DefaultCommands.command.Hide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * A player known to the plug-in, online or saved in "Players/<name>.yml": location, flags, ban
 * and data sets. The boolean of getLocation and of the flag getters asks for the value as last
 * saved to the file.
 */
public class DCPlayer {
	private static final HashMap<String, DCPlayer> players = new HashMap<String, DCPlayer>();
	private final String name;
	private Player player;
	private Location location;
	private final LinkedHashMap<String, Boolean> flags = new LinkedHashMap<String, Boolean>();
	private long bannedUntil = 0;
	private final TreeMap<Integer, DCData> data = new TreeMap<Integer, DCData>();

	private DCPlayer(String name) {
		this.name = name;
		for (String flag : new String[]{"fly", "featherflight", "instakill", "nodamage", "nopickup", "ignoremob", "hidden"}) {
			flags.put(flag, false);
		}
		flags.put("pvp", true);
	}

	public static DCPlayer get(Player player) {
		DCPlayer p = get(player.getName());
		if (p == null) players.put(player.getName().toLowerCase(), p = new DCPlayer(player.getName()));
		p.player = player;
		return p;
	}

	// An online or saved player; null for a name never seen.
	public static DCPlayer get(String name) {
		DCPlayer p = players.get(name.toLowerCase());
		if (p == null && file(name).exists()) players.put(name.toLowerCase(), p = read(name));
		return p;
	}

	// Every online and saved player.
	public static ArrayList<DCPlayer> getAll() {
		File[] files = Misc.getFile("Players").listFiles();
		if (files != null) for (File f : files) {
			get(f.getName().replace(".yml", ""));
		}
		return new ArrayList<DCPlayer>(players.values());
	}

	// Writes the player's file. With unload an offline player is read again when next needed.
	public static void save(String name, boolean unload) {
		DCPlayer p = get(name);
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<Integer, Object> sets = new TreeMap<Integer, Object>();
		Location l = p.getLocation(false);
		map.put("name", p.name);
		if (l != null) {
			Map<String, Object> location = new LinkedHashMap<String, Object>();
			location.put("world", l.getWorld().getName());
			location.put("x", l.getX());
			location.put("y", l.getY());
			location.put("z", l.getZ());
			location.put("yaw", (double) l.getYaw());
			location.put("pitch", (double) l.getPitch());
			map.put("location", location);
		}
		map.put("flags", p.flags);
		map.put("banned_until", p.bannedUntil);
		for (Map.Entry<Integer, DCData> e : p.data.entrySet()) {
			sets.put(e.getKey(), e.getValue().toMap());
		}
		map.put("data", sets);
		DCConfig.write(file(name), map);
		if (unload && !p.isOnline()) players.remove(name.toLowerCase());
	}

	private static File file(String name) {
		return Misc.getFile("Players", name.toLowerCase() + ".yml");
	}

	private static DCPlayer read(String name) {
		Map<?, ?> map = DCConfig.read(file(name));
		DCPlayer p = new DCPlayer(String.valueOf(map.get("name")));
		Map<?, ?> l = (Map<?, ?>) map.get("location");
		if (l != null && Bukkit.getWorld(String.valueOf(l.get("world"))) != null)
			p.location = new Location(Bukkit.getWorld(String.valueOf(l.get("world"))), number(l, "x"), number(l, "y"),
					number(l, "z"), (float) number(l, "yaw"), (float) number(l, "pitch"));
		for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("flags")).entrySet()) {
			p.flags.put(String.valueOf(e.getKey()), (Boolean) e.getValue());
		}
		p.bannedUntil = ((Number) map.get("banned_until")).longValue();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("data")).entrySet()) {
			p.data.put(((Number) e.getKey()).intValue(), DCData.fromMap((Map<?, ?>) e.getValue()));
		}
		return p;
	}

	private static double number(Map<?, ?> map, String key) {
		return ((Number) map.get(key)).doubleValue();
	}

	// Forgets every player, so that the next get reads its file again.
	static void clear() {
		players.clear();
	}

	// With saved, the player as last written to the file (this one when there is no file).
	private DCPlayer source(boolean saved) {
		return saved && file(name).exists() ? read(name) : this;
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isOnline() {
		return player != null && player.isOnline();
	}

	// Live for an online player, else where the player was last.
	public Location getLocation(boolean saved) {
		DCPlayer p = source(saved);
		return p == this && isOnline() ? player.getLocation() : p.location;
	}

	// Teleports an online player, keeping the return point (recorded after the teleport, so that a
	// world change does not record over it); an offline one finds itself there when joining next.
	public void setLocation(Location location) {
		if (location == null) return;
		if (isOnline()) {
			Location from = player.getLocation();
			player.teleport(location);
			Misc.setTeleportback(player, from);
		} else this.location = location;
	}

	// The data set of that id; with create it is made when missing, with live it first takes the
	// values in play when the player is in a world of that id.
	public DCData getData(int id, boolean create, boolean live) {
		if (create && !data.containsKey(id)) data.put(id, new DCData());
		if (live && data.containsKey(id) && isOnline() && id == dataId(player.getWorld())) data.get(id).store(player);
		return data.get(id);
	}

	private static int dataId(World world) {
		return DCWorld.get(world).getConfig().getInt("general.data_id");
	}

	private DCData current() {
		return getData(dataId(player.getWorld()), true, false);
	}

	public void updateLevel() {
		if (isOnline()) player.setLevel(current().level);
	}

	public void updateHunger() {
		if (isOnline()) player.setFoodLevel(current().hunger);
	}

	public void updateHealth() {
		if (isOnline()) player.setHealth(current().health);
	}

	public void updateGamemode() {
		if (isOnline()) player.setGameMode(GameMode.getByValue(current().gamemode));
	}

	private void updateAll() {
		updateLevel();
		updateHunger();
		updateHealth();
		updateGamemode();
	}

	// On a world change: when the worlds use different data sets, the old one keeps the values in
	// play and, with apply, the new one is put in play.
	public void update(World from, World to, boolean apply) {
		if (dataId(from) == dataId(to)) return;
		getData(dataId(from), true, false).store(player);
		if (apply) updateAll();
	}

	// Puts in play what was set while the player was away.
	public void join() {
		updateAll();
		player.setAllowFlight(isFly(false));
		if (location != null) player.teleport(location);
	}

	// Keeps the values in play and the location, and writes the file.
	public void quit() {
		getData(dataId(player.getWorld()), true, true);
		location = player.getLocation();
		save(name, false);
		player = null;
	}

	// -1 bans for good, 0 lifts the ban, else banned until that time (ms). A banned online player
	// is kicked.
	public void setBannedUntil(long time) {
		bannedUntil = time;
		if (isOnline() && isBanned()) player.kickPlayer(getBanMessage());
	}

	public boolean isBanned() {
		return bannedUntil == -1 || bannedUntil > Util.getTime();
	}

	public String getBanMessage() {
		return bannedUntil == -1 ? "You are banned." : "You are banned for " + Util.formatTime(bannedUntil - Util.getTime()) + ".";
	}

	public boolean isFly(boolean saved) {
		return source(saved).flags.get("fly");
	}

	public void setFly(boolean fly) {
		flags.put("fly", fly);
		if (isOnline()) player.setAllowFlight(fly);
	}

	public boolean isFeatherflight(boolean saved) {
		return source(saved).flags.get("featherflight");
	}

	public void setFeatherflight(boolean featherflight) {
		flags.put("featherflight", featherflight);
	}

	public boolean isInstakill(boolean saved) {
		return source(saved).flags.get("instakill");
	}

	public void setInstakill(boolean instakill) {
		flags.put("instakill", instakill);
	}

	public boolean isNodamage(boolean saved) {
		return source(saved).flags.get("nodamage");
	}

	public void setNodamage(boolean nodamage) {
		flags.put("nodamage", nodamage);
	}

	public boolean isNopickup(boolean saved) {
		return source(saved).flags.get("nopickup");
	}

	public void setNopickup(boolean nopickup) {
		flags.put("nopickup", nopickup);
	}

	public boolean isIgnoremob(boolean saved) {
		return source(saved).flags.get("ignoremob");
	}

	public void setIgnoremob(boolean ignoremob) {
		flags.put("ignoremob", ignoremob);
	}

	public boolean isPvp(boolean saved) {
		return source(saved).flags.get("pvp");
	}

	public void setPvp(boolean pvp) {
		flags.put("pvp", pvp);
	}

	public boolean isHidden() {
		return flags.get("hidden");
	}

	public void setHidden(boolean hidden) {
		flags.put("hidden", hidden);
		if (isOnline()) Hide.setHide(player, hidden);
	}
}
