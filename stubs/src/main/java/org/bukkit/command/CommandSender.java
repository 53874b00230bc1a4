// Stand-in for the Bukkit server API (no registry serves it): who sends commands.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
	boolean hasPermission(String permission);
	boolean isOp();
}
