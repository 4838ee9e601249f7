/*
 * Handles the /ctversion and /ctinfo commands for player senders. Each command checks its own
 * permission and replies using the plugin's shared prefix and error strings. Console and other
 * non-player senders get no reply.
 */
package commands;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Maincommands implements CommandExecutor {

	private Main plugin;

	public Maincommands(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// p is null for non-players, but every use of it sits inside an instanceof Player check.
		Player p = sender instanceof Player ? (Player) sender : null;
		/**
		 * Command /ctversion
		 */
		if (cmd.getName().equalsIgnoreCase("ctversion")) {
			if (sender instanceof Player) {
				if (args.length == 0) {
					if (p.hasPermission("ct.version")) {
						p.sendMessage(plugin.prefix + "§cPlugin version: §b" + plugin.getDescription().getVersion() + " §cfor §bBukkit 1.8 §cand §b1.8.8");
					} else {
						p.sendMessage(plugin.noperm);
					}
				} 
				// Extra arguments are rejected without any permission check, so a player lacking
				// ct.version still gets the too-many-arguments message.
				if (args.length > 0) {
					p.sendMessage(plugin.muchargs);
				}
			}
		} 
		/**
		 * Command /ctinfo
		 */
		if (cmd.getName().equalsIgnoreCase("ctinfo")) {
			if (sender instanceof Player) {
				if (args.length == 0) {
					if (p.hasPermission("ct.info")) {
						p.sendMessage(plugin.prefix + "§cWith this plugin you can make the name of a player colorful in the tablist, you only have to give him the right permission.");
					} else {
						p.sendMessage(plugin.noperm);
					}
				} 
			    if (args.length > 0) {
			    	p.sendMessage(plugin.muchargs);
			    }
			}
		}

		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}

}
