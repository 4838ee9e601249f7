/*
 * Sets each joining player's tablist name to a color code followed by the name, picked by which ct
 * permission the player holds. Non-op players get the first matching color in a fixed order.
 * Operators always get the optab prefix from Main.
 */
package listeners;

import main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	/**
	 * My colors
	 */
	// Orange = &6
	// Gray = &7
	// DarkGray = &8

	private Main plugin;

	public JoinListener(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * HIGH priority runs this after LOW and NORMAL join handlers, so a tablist name they set can
	 * be replaced here.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// This check stands apart from the chain below, so ct.darkred shows only when no later
		// color matches. For a non-op holding ct.darkred and ct.green, the name ends as "§a" plus
		// the name.
		if (p.hasPermission("ct.darkred") && !p.isOp()) {
			p.setPlayerListName("§4" + p.getName());
		}
		if (p.hasPermission("ct.black") && !p.isOp()) {
			p.setPlayerListName("§0" + p.getName());
		} else if (p.hasPermission("ct.darkblue") && !p.isOp()) {
			p.setPlayerListName("§1" + p.getName());
		} else if (p.hasPermission("ct.darkgreen") && !p.isOp()) {
			p.setPlayerListName("§2" + p.getName());
		} else if (p.hasPermission("ct.indigo") && !p.isOp()) {
			p.setPlayerListName("§3" + p.getName());
		} else if (p.hasPermission("ct.purple") && !p.isOp()) {
			p.setPlayerListName("§5" + p.getName());
		} else if (p.hasPermission("ct.orange") && !p.isOp()) {
			p.setPlayerListName("§6" + p.getName());
		} else if (p.hasPermission("ct.gray") && !p.isOp()) {
			p.setPlayerListName("§7" + p.getName());
		} else if (p.hasPermission("ct.darkgray") && !p.isOp()) {
			p.setPlayerListName("§8" + p.getName());
		} else if (p.hasPermission("ct.indo") && !p.isOp()) {
			p.setPlayerListName("§9" + p.getName());
		} else if (p.hasPermission("ct.green") && !p.isOp()) {
			p.setPlayerListName("§a" + p.getName());
		} else if (p.hasPermission("ct.blue") && !p.isOp()) {
			p.setPlayerListName("§b" + p.getName());
		} else if (p.hasPermission("ct.red") && !p.isOp()) {
			p.setPlayerListName("§c" + p.getName());
		} else if (p.hasPermission("ct.pink") && !p.isOp()) {
			p.setPlayerListName("§d" + p.getName());
		} else if (p.hasPermission("ct.yellow") && !p.isOp()) {
			p.setPlayerListName("§e" + p.getName());
		} else if (p.hasPermission("ct.white") && !p.isOp()) {
			p.setPlayerListName("§f" + p.getName());
		} else if (p.hasPermission("ct.*") && p.isOp()) {
			p.setPlayerListName(plugin.optab + p.getName());
		} else if (p.isOp() && !p.hasPermission("ct.*")) {
			p.setPlayerListName(plugin.optab + p.getName());
		}
	}

}
