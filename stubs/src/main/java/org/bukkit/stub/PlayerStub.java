// Stand-in for the Bukkit server API (no registry serves it): a player of the stand-in server.
package org.bukkit.stub;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerStub extends EntityStub implements Player, Recorder {
	private final String name;
	private final boolean op;
	private final List<String> messages = new ArrayList<>();
	private final Set<Player> hidden = new HashSet<>();
	private ItemStack hand;
	private GameMode mode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private int level, food = 20;

	public PlayerStub(String name, boolean op, Location l) { super(l, EntityType.PLAYER); this.name = name; this.op = op; }
	public List<String> getMessages() { return messages; }
	public void sendMessage(String m) {
		messages.add(m);
		if (Bukkit.echo) System.out.println("[" + name + "] " + m);
	}
	public String getName() { return name; }
	/**
	 * Every permission follows op status alone, whereas Bukkit also grants non-ops the permissions
	 * whose default is true.
	 */
	public boolean hasPermission(String permission) { return op; }
	public boolean isOp() { return op; }
	public boolean isOnline() { return Bukkit.getPlayerExact(name) == this; }
	public boolean canSee(Player p) { return !hidden.contains(p); }
	public void hidePlayer(Player p) { hidden.add(p); }
	public void showPlayer(Player p) { hidden.remove(p); }
	@Override public boolean teleport(Location l) {
		World from = getWorld();
		super.teleport(l);
		if (from != l.getWorld()) Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
		return true;
	}
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Location l = getLocation();
		double yaw = Math.toRadians(l.getYaw()), pitch = Math.toRadians(l.getPitch()), y = l.getY() + 1.62;
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Block b = null;
		for (int i = 0; i <= maxDistance * 10; i++) {
			b = new Location(getWorld(), l.getX() + dx * i / 10, y + dy * i / 10, l.getZ() + dz * i / 10).getBlock();
			if (transparent == null ? b.getTypeId() != 0 : !transparent.contains((byte) b.getTypeId())) return b;
		}
		return b;
	}
	public ItemStack getItemInHand() { return hand; }
	public void setItemInHand(ItemStack i) { hand = i; }
	public GameMode getGameMode() { return mode; }
	public void setGameMode(GameMode m) { mode = m; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean b) { allowFlight = b; }
	public int getLevel() { return level; }
	public void setLevel(int l) { level = l; }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int f) { food = f; }
	/**
	 * The reason arrives as a chat message and no kick event fires, unlike Bukkit, which fires
	 * PlayerKickEvent.
	 */
	public void kickPlayer(String message) {
		sendMessage("Kicked: " + message);
		Bukkit.quit(this);
	}
}
