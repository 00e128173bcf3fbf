// Stands in for the Bukkit API, which cannot be had here: whoever types a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}
