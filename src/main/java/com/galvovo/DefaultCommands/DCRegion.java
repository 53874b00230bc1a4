/*
 * Keeps one selection per player name, made on first get and held in a static map for as long as
 * the plug-in runs. Callers set first and second directly; getBlocks takes its world from first
 * and reads both corners, so isValid should hold before calling it.
 */
package com.galvovo.DefaultCommands;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The cuboid a player selects with the wand: two opposite corners.
 */
public class DCRegion {
	private static final HashMap<String, DCRegion> regions = new HashMap<String, DCRegion>();
	public Location first, second;

	public static DCRegion get(Player player) {
		DCRegion r = regions.get(player.getName());
		if (r == null) regions.put(player.getName(), r = new DCRegion());
		return r;
	}

	// Both corners are set in one world.
	public boolean isValid() {
		return first != null && second != null && first.getWorld() == second.getWorld();
	}

	// Every block inside the cuboid.
	public ArrayList<Block> getBlocks() {
		ArrayList<Block> blocks = new ArrayList<Block>();
		World w = first.getWorld();
		// Each axis runs from the smaller to the larger corner inclusive, so corner order does not
		// matter: corners (0, 5, 0) and (2, 5, 1) give 3 * 1 * 2 = 6 blocks.
		for (int x = Math.min(first.getBlockX(), second.getBlockX()); x <= Math.max(first.getBlockX(), second.getBlockX()); x++) {
			for (int y = Math.min(first.getBlockY(), second.getBlockY()); y <= Math.max(first.getBlockY(), second.getBlockY()); y++) {
				for (int z = Math.min(first.getBlockZ(), second.getBlockZ()); z <= Math.max(first.getBlockZ(), second.getBlockZ()); z++) {
					blocks.add(w.getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}
}
