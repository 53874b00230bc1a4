package com.galvovo.DefaultCommands;

import org.bukkit.generator.ChunkGenerator;

/**
 * A world generator that /createworld can name by one of its aliases ("normal:flat").
 */
public abstract class DCGenerator extends ChunkGenerator {
	public abstract String[] getAliases();
}
