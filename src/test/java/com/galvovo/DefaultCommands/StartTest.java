/*
 * Checks that enabling the plug-in writes its settings and world files and registers every command
 * under a name and aliases taken from its class.
 */
package com.galvovo.DefaultCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.junit.Test;

public class StartTest extends PluginTest {
	@Test
	public void enablingWritesTheSettingsAndWorldFiles() {
		assertTrue(Misc.getFile("General.yml").exists());
		assertTrue(Misc.getFile("Strings.yml").exists());
		assertTrue(Misc.getFile("Worlds", "world.yml").exists());
	}

	@Test
	public void everyCommandRunsItsClassByItsDcNameAndItsAliases() {
		// Aliases map to the same Command object, so the set of values counts 31 distinct
		// commands.
		assertEquals(31, new HashSet<Command>(Bukkit.commandMap.values()).size());
		for (Command c : Bukkit.commandMap.values()) {
			DCCommand executor = (DCCommand) c.getExecutor();
			// A command's name is dc followed by its executor's class name in lower case, and each
			// alias looks up that same command.
			assertEquals(c.getName(), "dc" + executor.getClass().getSimpleName().toLowerCase());
			assertEquals(Arrays.asList(executor.getAliases()), c.getAliases());
			for (String alias : executor.getAliases()) {
				assertSame(c, Bukkit.commandMap.get(alias));
			}
		}
		// fly and dcfly reach the same toggle, so the second run turns flight off again.
		run(steve, "fly");
		assertTrue(steve.getAllowFlight());
		run(steve, "dcfly");
		assertFalse(steve.getAllowFlight());
	}
}
