package com.galvovo.DefaultCommands;

import java.util.Arrays;

import org.bukkit.command.CommandExecutor;

/**
 * Base of every command. A command is registered as "dc" + its class name and reached by the
 * aliases that getAliases() returns.
 */
public abstract class DCCommand implements CommandExecutor {
	public abstract String[] getAliases();

	// Appends the given arguments.
	public static String[] addArgs(String[] args, String... more) {
		String[] result = Arrays.copyOf(args, args.length + more.length);
		System.arraycopy(more, 0, result, args.length, more.length);
		return result;
	}

	// Puts the given argument in front.
	public static String[] addArgsFirst(String[] args, String first) {
		return addArgs(new String[]{first}, args);
	}
}
