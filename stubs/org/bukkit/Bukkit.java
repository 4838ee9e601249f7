// Stand-in for the Bukkit server: runs the plugin and typed lines (see README).
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	public static PluginDescriptionFile description;
	static PluginManager pluginManager;
	static BukkitScheduler scheduler;
	static JavaPlugin plugin;

	/**
	 * Bukkit has no such entry point: this one reads lines such as "join name perms", "tick n" or
	 * "sender command args" until stop or the end of input, then disables the plugin.
	 */
	public static void main(String[] args) throws Exception {
		description = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = null;
		reload();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			String[] w = line.split(" +");
			List<String> rest = Arrays.asList(w).subList(2, w.length);
			if (w[0].equals("join")) {
				Player p = new Player(w[1], rest);
				players.put(w[1], p);
				pluginManager.callEvent(new PlayerJoinEvent(p));
				System.out.println(w[1] + " joined, tab-list name: " + p.getPlayerListName());
			} else if (w[0].equals("tick")) {
				scheduler.tick(Long.parseLong(w[1]));
			} else {
				plugin.getCommand(w[1]).execute(players.get(w[0]), w[1], rest.toArray(new String[0]));
			}
		}
		plugin.onDisable();
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static void reload() {
		if (plugin != null) plugin.onDisable();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		try {
			plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		plugin.onEnable();
	}
}
