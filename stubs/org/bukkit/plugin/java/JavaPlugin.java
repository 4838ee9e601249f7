// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private final PluginDescriptionFile description = Bukkit.description;
	/**
	 * Bukkit gives the jar the plugin was really loaded from, not a fixed name.
	 */
	private final File file = new File("plugins", description.getName() + ".jar");
	private final Path configFile = Paths.get("plugins", description.getName(), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return new Server();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	protected File getFile() {
		return file;
	}

	public Command getCommand(String name) {
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

	public FileConfiguration getConfig() {
		if (config == null) config = unchecked(() -> new FileConfiguration(Files.exists(configFile)
				? new String(Files.readAllBytes(configFile), "UTF-8") : "", getClass().getResourceAsStream("/config.yml")));
		return config;
	}

	/**
	 * Bukkit's version calls getConfig first, creates missing folders and logs failures instead of
	 * throwing.
	 */
	public void saveConfig() {
		unchecked(() -> Files.write(configFile, config.saveToString().getBytes("UTF-8")));
	}

	public void saveDefaultConfig() {
		if (!Files.exists(configFile)) unchecked(() -> Files.copy(getClass().getResourceAsStream("/config.yml"),
				Files.createDirectories(configFile.getParent()).resolve("config.yml")));
	}

	private static <T> T unchecked(Callable<T> call) {
		try {
			return call.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
