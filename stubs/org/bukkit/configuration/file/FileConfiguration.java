// Stand-in for Bukkit's FileConfiguration and its options.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration(String text, InputStream shipped) {
		defaults.putAll(new Yaml().<Map<String, Object>>load(shipped));
		Map<String, Object> loaded = new Yaml().load(text);
		if (loaded != null) values.putAll(loaded);
	}

	public FileConfiguration options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	private Object get(String path) {
		Object value = values.get(path);
		return value != null ? value : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	/**
	 * A null header throws here, while Bukkit then writes no header.
	 */
	public String saveToString() {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : values);
		saved.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return "# " + header.replace("\n", "\n# ") + "\n" + new Yaml(options).dump(saved);
	}
}
