/*
 * Plugin entry point: onEnable registers the join listeners and command executors, fills and saves
 * config defaults, runs the auto-updater, then turns optab's & codes into § codes. The public
 * fields are the state the listeners and commands share: message strings, the optab prefix and the
 * worked flag set after a successful update.
 */
package main;

import commands.Maincommands;

import listeners.JoinListener;
import listeners.JoinListenerUpdate;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import updater.Updater;

public class Main extends JavaPlugin implements Listener {

	public FileConfiguration cfg = getConfig();
	/**
	 * update and optab are read from the config when the plugin object is built, before onEnable
	 * adds defaults.
	 */
	public boolean update = cfg.getBoolean("Auto-Update");
	public boolean worked = false;

	public String optab = cfg.getString("OpTabColor");
	public String prefix = "§7[§cColoredTablist§7] ";
	public String noperm = prefix + "§c You don't have permissions!";
	public String muchargs = prefix + "§cToo many arguments!";

	public void onDisable() {
		System.out.println("[ColoredTablist] Plugin disabled!");
	}

	public void onEnable() {
		System.out.println("[ColoredTablist] Plugin enabled!");
		registerEvents();
		registerCommands();
		editConfig();
		loadConfig();
		updatePlugin();
		replaceIt();
		
	}

	/**
	 * Method to register events
	 */
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinListener(this), this);
		pm.registerEvents(new JoinListenerUpdate(this), this);
		
		
	}

	/**
	 * Method to register commands
	 */
	public void registerCommands() {
		getCommand("ctversion").setExecutor(new Maincommands(this));
		getCommand("ctinfo").setExecutor(new Maincommands(this));
	}

	/**
	 * Method to load the config
	 */
	public void loadConfig() {
		cfg.options().copyDefaults(true);
		saveConfig();
	}

	/**
	 * Method to edit the config
	 */
	public void editConfig() {

		cfg.options().header("Configuration file of Colored Tablist");
		cfg.addDefault("Auto-Update", true);
		cfg.addDefault("OpTabColor", "&4");
		saveDefaultConfig();
	}
	
	public void replaceIt() {
		if (optab != null) {
			ChatColor.translateAlternateColorCodes('&', optab);
			// Example: a configured "&4" becomes "§4", the form the join listener puts before
			// names.
			optab = optab.replace('&', '§');
		} else {
			Bukkit.reload();
		}
		
	}
	
	public void updatePlugin() {
		if (update) {
			Updater updater = new Updater(this, 70155, this.getFile(), Updater.UpdateType.DEFAULT, true);
			// Only SUCCESS sets worked, which JoinListenerUpdate reads; results other than SUCCESS
			// and NO_UPDATE produce no message here.
			if (updater.getResult().equals(Updater.UpdateResult.SUCCESS)) {
				worked = true;
			} else if (updater.getResult().equals(Updater.UpdateResult.NO_UPDATE)) {
				System.out.println("[Colored Tablist] No update found.");
			}
		}
		
	}
	

}
