// Stand-in for the Bukkit server API (no registry serves it): a world of chunks, blocks and entities.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.stub.EntityStub;

public class World {
	public enum Environment { NORMAL, NETHER, THE_END }

	private final WorldCreator c;
	private final Map<Long, Chunk> chunks = new HashMap<>();
	private Location spawn;
	// Stub-only: the non-player entities, and the mob type of each spawner block.
	public final List<Entity> entities = new ArrayList<>();
	public final Map<Block, EntityType> spawners = new HashMap<>();

	World(WorldCreator creator) {
		c = creator;
		int y = 127;
		while (y >= 0 && typeAt(0, y, 0) == 0) y--;
		spawn = new Location(this, 0, y + 1, 0);
	}
	public String getName() { return c.name(); }
	public long getSeed() { return c.seed(); }
	public int getMaxHeight() { return 128; }
	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
	public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }
	public Location getSpawnLocation() { return spawn.clone(); }
	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}
	public Chunk getChunkAt(int x, int z) {
		long k = (long) x << 32 | (z & 0xffffffffL);
		Chunk ch = chunks.get(k);
		if (ch == null) {
			chunks.put(k, ch = new Chunk(this, x, z));
			fill(ch);
		}
		return ch;
	}
	private void fill(Chunk ch) {
		byte[] t = ch.types;
		Arrays.fill(t, (byte) 0);
		Arrays.fill(ch.data, (byte) 0);
		if (c.generator() != null) {
			byte[] g = c.generator().generate(this, new Random(c.seed() ^ ((long) ch.getX() << 32 | (ch.getZ() & 0xffffffffL))), ch.getX(), ch.getZ());
			System.arraycopy(g, 0, t, 0, Math.min(g.length, t.length));
		} else for (int i = 0; i < t.length; i++) {
			int y = i & 127;
			t[i] = (byte) (y == 0 ? 7 : y < 60 ? 1 : y < 63 ? 3 : y == 63 ? 2 : 0);
		}
	}
	public boolean regenerateChunk(int x, int z) {
		fill(getChunkAt(x, z));
		spawners.keySet().removeIf(b -> b.getX() >> 4 == x && b.getZ() >> 4 == z);
		return true;
	}
	/**
	 * Does nothing here; Bukkit resends the chunk to nearby players.
	 */
	public boolean refreshChunk(int x, int z) { return true; }

	// Stub-only block storage for Block; y outside 0..127 reads as air and ignores writes.
	private static int index(int x, int y, int z) { return ((x & 15) * 16 + (z & 15)) * 128 + y; }
	public int typeAt(int x, int y, int z) { return y < 0 || y > 127 ? 0 : getChunkAt(x >> 4, z >> 4).types[index(x, y, z)] & 255; }
	public byte dataAt(int x, int y, int z) { return y < 0 || y > 127 ? 0 : getChunkAt(x >> 4, z >> 4).data[index(x, y, z)]; }
	public void set(int x, int y, int z, int type, byte data) {
		if (y < 0 || y > 127) return;
		if (typeAt(x, y, z) != type) spawners.remove(getBlockAt(x, y, z));
		Chunk ch = getChunkAt(x >> 4, z >> 4);
		ch.types[index(x, y, z)] = (byte) type;
		ch.data[index(x, y, z)] = data;
	}

	public Entity strikeLightning(Location l) {
		Entity e = add(EntityStub.make(l, EntityType.LIGHTNING, null));
		if (Bukkit.echo) System.out.println("[server] Lightning strikes " + getName() + " at " + l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ());
		return e;
	}
	public Entity spawnEntity(Location l, EntityType type) {
		Entity e = EntityStub.make(l, type, null);
		if (type.isAlive()) {
			CreatureSpawnEvent ev = new CreatureSpawnEvent((LivingEntity) e);
			Bukkit.getPluginManager().callEvent(ev);
			if (ev.isCancelled()) return e;
		}
		return add(e);
	}
	/**
	 * Drops at the exact location, where Bukkit adds a small random offset.
	 */
	public Item dropItemNaturally(Location l, ItemStack item) { return (Item) add(EntityStub.make(l, EntityType.DROPPED_ITEM, item)); }
	private Entity add(Entity e) {
		entities.add(e);
		return e;
	}
	public List<Entity> getEntities() {
		List<Entity> r = new ArrayList<>(entities);
		r.addAll(getPlayers());
		return r;
	}
	public List<Player> getPlayers() {
		List<Player> r = new ArrayList<>();
		for (Player p : Bukkit.getOnlinePlayers()) if (p.getWorld() == this) r.add(p);
		return r;
	}
}
