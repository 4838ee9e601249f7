/*
 * Tells an operator who joins after a successful update download that the update was downloaded.
 * The message comes after a short delay, and then Main's worked flag is cleared so later joins
 * send nothing.
 */
package listeners;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListenerUpdate implements Listener {

	private Main plugin;

	public JoinListenerUpdate(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoinUpdateFound(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		if (plugin.worked && p.isOp()) {
			
			// 40 ticks is about two seconds at 20 ticks per second; ops who join within that delay
			// each get the message.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            
	            @Override
	            public void run() {
	                p.sendMessage("§7[§cColoredTablist§7] §3An update of §cColored Tablist §3has been downloaded successfully!");
	                plugin.worked = false;
	            }
	        }, 40L);
		}

	}

}
