package com.galvovo.DefaultCommands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Players listed by name in pages of ten rows.
 */
public class DCList {
	private static final int rows = 10;
	private final ArrayList<String> names = new ArrayList<String>();

	public void add(DCPlayer player) {
		names.add(player.getName() + (player.isOnline() ? " (online)" : ""));
	}

	// A heading, then the rows of page n; a page past the end has no rows.
	public List<String> getPage(int n) {
		ArrayList<String> page = new ArrayList<String>();
		int pages = Math.max(1, (names.size() + rows - 1) / rows);
		Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
		page.add("Players (" + names.size() + "), page " + n + " of " + pages + ":");
		for (int i = Math.max(0, (n - 1) * rows); i < Math.min(names.size(), n * rows); i++) {
			page.add(names.get(i));
		}
		return page;
	}
}
