// Stand-in for the Bukkit server API (no registry serves it): the console sender.
package org.bukkit.stub;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class ConsoleStub implements CommandSender, Recorder {
	private final List<String> messages = new ArrayList<>();

	public List<String> getMessages() { return messages; }
	public void sendMessage(String m) {
		messages.add(m);
		if (Bukkit.echo) System.out.println("[console] " + m);
	}
	public String getName() { return "console"; }
	public boolean hasPermission(String permission) { return true; }
	public boolean isOp() { return true; }
}
