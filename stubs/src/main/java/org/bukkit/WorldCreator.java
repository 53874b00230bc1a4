// Stand-in for the Bukkit server API (no registry serves it): the settings of a new world.
package org.bukkit;

import java.util.Random;
import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {
	private final String name;
	/**
	 * World reads only name, seed and generator, so environment and structures change nothing
	 * here, unlike Bukkit.
	 */
	private World.Environment env = World.Environment.NORMAL;
	private boolean structures = true;
	private ChunkGenerator gen;
	private long seed = new Random().nextLong();

	public WorldCreator(String name) { this.name = name; }
	public String name() { return name; }
	public World.Environment environment() { return env; }
	public boolean generateStructures() { return structures; }
	public ChunkGenerator generator() { return gen; }
	public long seed() { return seed; }
	public WorldCreator environment(World.Environment e) { env = e; return this; }
	public WorldCreator generateStructures(boolean b) { structures = b; return this; }
	public WorldCreator generator(ChunkGenerator g) { gen = g; return this; }
	public WorldCreator seed(long s) { seed = s; return this; }
}
