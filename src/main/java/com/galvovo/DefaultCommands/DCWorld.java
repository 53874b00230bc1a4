/*
 * Wraps each loaded world once, by name, in a static map. Building the wrapper adds a default for
 * every creature type and explosive, then loads the world's file over those defaults, writing the
 * file when missing and warning about keys and values that do not fit. Commands and listeners read
 * the rules through getConfig, and players pick their data set from general.data_id. clear drops
 * every wrapper, so the next get builds it again and rereads the file.
 */
package com.galvovo.DefaultCommands;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Ambient;
import org.bukkit.entity.Animals;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Golem;
import org.bukkit.entity.Monster;
import org.bukkit.entity.NPC;

/**
 * A loaded world and its rules, kept in "<worlds folder>/<world>.yml".
 */
public class DCWorld {
	private static final HashMap<String, DCWorld> worlds = new HashMap<String, DCWorld>();
	private static final String[] categories = {"animals", "monsters", "ambient", "golem", "npc"};
	/**
	 * In step with categories: a type belongs to the category at the same index.
	 */
	private static final Class<?>[] classes = {Animals.class, Monster.class, Ambient.class, Golem.class, NPC.class};
	private static final String[] explosives = {"tnt", "creeper", "fireball", "enderdragon", "endercrystal"};
	/**
	 * radius and yield go with explosives by index: tnt has radius 4 and yield 0.25, fireball
	 * radius 1 and yield 1.
	 */
	private static final float[] radius = {4, 3, 1, 0, 6};
	private static final float[] yield = {0.25f, 1 / 3f, 1, 0, 1 / 6f};
	private final World world;
	private final DCConfig config = new DCConfig(
			"general.pvp", true,
			"general.data_id", 0,
			"animals.Wolf.tameable", true,
			"animals.Ozelot.tameable", true,
			"monsters.Zombie.can_break_door", true,
			"monsters.Enderman.can_change_blocks", true,
			"blocks.leaf_decay", true,
			"blocks.physics.water_flow", true,
			"blocks.physics.lava_flow", true,
			"blocks.physics.fire_spread", true);

	private DCWorld(World world) {
		this.world = world;
		// Every creature of a category can spawn; monsters also attack as usual.
		for (EntityType type : EntityType.values()) {
			for (int i = 0; i < classes.length; i++) {
				// A type without an entity class, or outside this category, is skipped.
				if (type.getEntityClass() == null || !classes[i].isAssignableFrom(type.getEntityClass())) continue;
				String key = categories[i] + "." + type.getName();
				config.add(key + ".can_spawn", true);
				if (classes[i] == Monster.class) {
					config.add(key + ".can_damage_player", true);
					config.add(key + ".target_if_hit", true);
					config.add(key + ".no_target", false);
				}
				// A type goes only into the first category it fits, in the order of classes.
				break;
			}
		}
		for (int i = 0; i < explosives.length; i++) {
			String key = "explosives." + explosives[i];
			config.add(key + ".can_explode", true);
			config.add(key + ".can_damage_player", true);
			config.add(key + ".can_remove_blocks", true);
			config.add(key + ".radius", radius[i]);
			// Of the explosives, only fireball sets fire by default.
			config.add(key + ".fire", explosives[i].equals("fireball"));
			config.add(key + ".yield", yield[i]);
		}
		// Must come after every add: load takes file values only for keys that already have a
		// default, so a key added later would keep its default.
		config.load(Misc.getFile(V.worlds_config, world.getName() + ".yml"), true, true);
	}

	public static DCWorld get(World world) {
		DCWorld w = worlds.get(world.getName());
		if (w == null) worlds.put(world.getName(), w = new DCWorld(world));
		return w;
	}

	// null for no loaded world of that name.
	public static DCWorld get(String name) {
		World world = Bukkit.getWorld(name);
		return world == null ? null : get(world);
	}

	public static DCWorld create(String name, Environment environment, boolean structures, DCGenerator generator, Long seed) {
		WorldCreator creator = new WorldCreator(name).environment(environment).generateStructures(structures).generator(generator);
		// Without a seed the creator picks its own.
		if (seed != null) creator.seed(seed);
		// Going through get gives the new world its wrapper and its settings file at once.
		return get(Bukkit.createWorld(creator));
	}

	// Forgets every world, so that the next get reads its file again.
	static void clear() {
		worlds.clear();
	}

	public String getName() {
		return world.getName();
	}

	public DCConfig getConfig() {
		return config;
	}

	public Location getSpawnLocation() {
		return world.getSpawnLocation();
	}

	public void setSpawnLocation(Location location) {
		// Only block coordinates are kept, so fractions, yaw and pitch are lost.
		world.setSpawnLocation(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}
}
