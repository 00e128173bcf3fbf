// Stands in for the Bukkit API, which cannot be had here: the chat colours and formats that TopHealer uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), RED('c'), GRAY('7'), GOLD('6'), WHITE('f'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The game's chat code: the section sign, then the code character. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
