package com.galvovo.DefaultCommands;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML settings file of flat keys. Every key has a default, whose type (boolean, int, float or
 * text) is the type of the key.
 */
public class DCConfig {
	private final LinkedHashMap<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

	// Keys and their defaults, in pairs.
	public DCConfig(Object... keysAndDefaults) {
		for (int i = 0; i < keysAndDefaults.length; i += 2) {
			add((String) keysAndDefaults[i], keysAndDefaults[i + 1]);
		}
	}

	public void add(String key, Object value) {
		defaults.put(key, value);
		values.put(key, value);
	}

	// Reads the file over the defaults. A missing file keeps the defaults and, with create, is
	// written with them. With warn, keys and values that do not fit are logged.
	public void load(File file, boolean create, boolean warn) {
		values.putAll(defaults);
		if (!file.exists()) {
			if (create) save(file);
			return;
		}
		Map<?, ?> map = read(file);
		if (map == null) return;
		for (Map.Entry<?, ?> e : map.entrySet()) {
			String key = String.valueOf(e.getKey());
			if ((get(key) == null || !isValid(key, String.valueOf(e.getValue()), true)) && warn)
				L.warning("Invalid key or value in " + file.getName() + ": " + key + ": " + e.getValue());
		}
	}

	public void save(File file) {
		write(file, values);
	}

	// The YAML map in the file; null when it is empty or can't be read.
	static Map<?, ?> read(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return new Yaml().load(in);
		} catch (IOException e) {
			L.warning("Could not read " + file + ": " + e.getMessage());
			return null;
		}
	}

	static void write(File file, Object data) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(data, out);
		} catch (IOException e) {
			L.warning("Could not write " + file + ": " + e.getMessage());
		}
	}

	// null for an unknown key.
	public Object get(String key) {
		return values.get(key);
	}

	// Whether the text fits the key's type; with set, the key takes it.
	public boolean isValid(String key, String value, boolean set) {
		Object def = defaults.get(key);
		Object v = value;
		if (def == null) return false;
		if (def instanceof Boolean) v = Misc.getBoolean(value);
		else if (def instanceof Integer) v = Util.isValidInt(value) ? Integer.valueOf(value) : null;
		else if (def instanceof Float) try {
			v = Float.valueOf(value);
		} catch (NumberFormatException e) {
			v = null;
		}
		if (v == null) return false;
		if (set) values.put(key, v);
		return true;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public int getInt(String key) {
		Object v = values.get(key);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public float getFloat(String key) {
		Object v = values.get(key);
		return v instanceof Number ? ((Number) v).floatValue() : 0;
	}

	public String getString(String key) {
		return String.valueOf(values.get(key));
	}
}
