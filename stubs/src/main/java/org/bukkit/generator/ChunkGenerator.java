// Stand-in for the Bukkit server API (no registry serves it): makes the blocks of new chunks.
package org.bukkit.generator;

import java.util.Random;
import org.bukkit.World;

public abstract class ChunkGenerator {
	// Block type ids of one 16 x 128 x 16 chunk at index (x * 16 + z) * 128 + y (chunk-local x, z).
	public abstract byte[] generate(World world, Random random, int x, int z);
}
