// Stand-in for the Bukkit server API (no registry serves it): the plug-ins and the event bus.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>(); // {priority, method, listener}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if (h != null && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				m.setAccessible(true);
				handlers.add(new Object[] {h.priority(), m, listener});
			}
		}
	}
	public void callEvent(Event event) {
		List<Object[]> hs = new ArrayList<>();
		for (Object[] h : handlers) if (((Method) h[1]).getParameterTypes()[0].isInstance(event)) hs.add(h);
		hs.sort(Comparator.comparing(h -> (EventPriority) h[0]));
		// A handler's exception is rethrown here and skips the remaining handlers, whereas Bukkit
		// logs it and goes on to the next handler.
		for (Object[] h : hs) {
			try {
				((Method) h[1]).invoke(h[2], event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof Error) throw (Error) e.getCause();
				throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
	public Plugin getPlugin(String name) {
		for (Plugin p : plugins) if (p.getName().equals(name)) return p;
		return null;
	}
	// Stub-only: add a plug-in; list them (for Bukkit.reset).
	public void addPlugin(Plugin p) { plugins.add(p); }
	public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }
}
