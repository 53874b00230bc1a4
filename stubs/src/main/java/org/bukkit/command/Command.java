// Stand-in for the Bukkit server API (no registry serves it): a command of plugin.yml.
package org.bukkit.command;

import java.util.List;

public class Command {
	private final String name, usage;
	private final List<String> aliases;
	private CommandExecutor executor;

	public Command(String name, String usage, List<String> aliases) { this.name = name; this.usage = usage; this.aliases = aliases; }
	public String getName() { return name; }
	public List<String> getAliases() { return aliases; }
	public String getUsage() { return usage; }
	public void setExecutor(CommandExecutor e) { executor = e; }
	public CommandExecutor getExecutor() { return executor; }
}
