/*
 * Parses integer text, reads the wall-clock time in milliseconds and turns a millisecond duration
 * into words for messages.
 */
package com.galvovo.DefaultCommands;

/**
 * Numbers and time.
 */
public class Util {
	public static boolean isValidInt(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static long getTime() {
		return System.currentTimeMillis();
	}

	// A duration in words, e.g. "1 hour(s) 30 minute(s)".
	public static String formatTime(long ms) {
		long s = ms / 1000;
		// For 91800000 ms, s is 91800, which gives 1 day, 1 hour, 30 minutes and 0 seconds. Zero
		// parts are skipped, so 0 ms falls through to the fallback.
		long[] amounts = {s / 86400, s / 3600 % 24, s / 60 % 60, s % 60};
		String[] units = {"day(s)", "hour(s)", "minute(s)", "second(s)"};
		String result = "";
		for (int i = 0; i < amounts.length; i++) {
			if (amounts[i] != 0) result += " " + amounts[i] + " " + units[i];
		}
		return result.isEmpty() ? "0 second(s)" : result.substring(1);
	}
}
