/*
 * Stands in for the game server, which cannot be had here. It loads the plug-in that plugin.yml names,
 * lets players join and passes the commands they type to it. Its main reads a console from standard input:
 *   join NAME HEALTH FOOD DAMAGE [PERMISSION...]   a player joins, holding an item with that damage
 *   NAME /LABEL [ARGS...]                          that player types a command
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	/** The online players, by their name in lower case. */
	private final Map<String, Player> players = new LinkedHashMap<>();
	private PluginDescriptionFile description;
	private JavaPlugin plugin;

	public void start() throws Exception {
		description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public Player join(String name, int health, int foodLevel, int damage, String... permissions) {
		Player player = new Player(this, name, health, foodLevel, permissions);
		ItemStack item = new ItemStack();
		item.setDurability((short) damage);
		player.getInventory().setItem(0, item);
		players.put(name.toLowerCase(), player);
		return player;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** Runs a line such as "/th heal Bob" that the player, or the console, typed. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		Map<String, Object> declared = description.getCommands().get(words[0]);
		if (declared == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		Command command = new Command(declared.get("usage").toString());
		if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.trim().split(" +", 2);
			if (words[0].equals("join")) {
				String[] join = words[1].split(" +");
				server.join(join[0], Integer.parseInt(join[1]), Integer.parseInt(join[2]),
						Integer.parseInt(join[3]), Arrays.copyOfRange(join, 4, join.length));
			} else if (words.length == 2) {
				server.dispatch(server.getPlayer(words[0]), words[1]);
				for (Player player : server.players.values()) {
					for (String message : player.getMessages()) {
						System.out.println("[" + player.getDisplayName() + "] " + message.replaceAll("\u00a7.", ""));
					}
					player.getMessages().clear();
				}
				for (Player player : server.players.values()) {
					System.out.println(player.getDisplayName() + " health=" + player.getHealth() + " food="
							+ player.getFoodLevel() + " hand=" + player.getItemInHand().getDurability());
				}
			}
		}
		server.stop();
	}
}
