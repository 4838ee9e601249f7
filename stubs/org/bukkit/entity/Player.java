// Stand-in for Bukkit's Player: messages are printed.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private String playerListName;

	public Player(String name, List<String> permissions) {
		this.name = playerListName = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	/**
	 * Op here is just an "op" entry in the permission list, while Bukkit keeps op status apart
	 * from permissions.
	 */
	public boolean isOp() {
		return permissions.contains("op");
	}

	public boolean hasPermission(String permission) {
		return isOp() || permissions.contains(permission);
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String name) {
		playerListName = name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
