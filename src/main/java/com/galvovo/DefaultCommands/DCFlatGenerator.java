/*
 * Builds a flat world: every column of every chunk gets the four layers from the bottom up and the
 * rest of the column stays 0. /createworld can pick it by the alias "flat".
 */
package com.galvovo.DefaultCommands;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * Flat ground: bedrock, two layers of dirt and grass on top.
 */
public class DCFlatGenerator extends DCGenerator {
	private static final Material[] layers = {Material.BEDROCK, Material.DIRT, Material.DIRT, Material.GRASS};

	@Override
	public String[] getAliases() {
		return new String[]{"flat"};
	}

	@Override
	public byte[] generate(World world, Random random, int chunkX, int chunkZ) {
		byte[] blocks = new byte[16 * 16 * world.getMaxHeight()];
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < layers.length; y++) {
					// The index is column by column with y fastest: at x = 1, z = 2 and a height
					// of 128 the column starts at (16 + 2) * 128 = 2304, so y = 3 (grass) lands at
					// 2307.
					blocks[(x * 16 + z) * world.getMaxHeight() + y] = (byte) layers[y].getId();
				}
			}
		}
		return blocks;
	}
}
