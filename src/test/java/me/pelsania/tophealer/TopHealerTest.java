/*
 * Tests drive the plug-in through the stub Server, typing command lines as a player or as a
 * console sender through dispatch. They then check the text each sender reads and the health, food
 * and held-item damage left behind. Before each test a server starts and two players join: Admin,
 * who holds the heal, feed, h+f and repair permissions, and Bob, who holds none. Messages pile up
 * in each player's list until read empties it.
 */
package me.pelsania.tophealer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TopHealerTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own Server and
	 * players.
	 */
	private final Server server = new Server();
	private Player admin;
	private Player bob;

	@BeforeEach
	void start() throws Exception {
		server.start();
		// Admin joins with health 5, food 6 and a held item with damage 40, so each test can see
		// these values change.
		admin = server.join("Admin", 5, 6, 40, "tophealer.heal", "tophealer.heal.others", "tophealer.feed",
				"tophealer.feed.others", "tophealer.h+f", "tophealer.h+f.others", "tophealer.repair.inhand",
				"tophealer.repair.all");
		bob = server.join("Bob", 4, 3, 9);
	}

	/** The messages the player was sent since the last call, as the player reads them. */
	private static String read(Player player) {
		// The pattern drops the section sign and the character after it, so the colour codes
		// ChatColor writes vanish: "§cError" becomes "Error".
		String text = String.join("\n", player.getMessages()).replaceAll("\u00a7.", "");
		// getMessages returns the live list, so clearing it here makes the next read see only
		// newer messages.
		player.getMessages().clear();
		return text;
	}

	@Test
	void logsEnableAndDisable() throws Exception {
		List<String> logged = new ArrayList<>();
		// The handler is added after the shared server has started, so only the second server's
		// enable and disable lines are caught.
		Logger.getLogger("Minecraft").addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Server other = new Server();
		other.start();
		other.stop();
		assertEquals(List.of("TopHealer version 1.0 is now enabled!", "TopHealer is now disabled!"), logged);
	}

	@Test
	void bannerPointsToHelp() {
		server.dispatch(admin, "/th");
		assertEquals("TopHealer - Made by ExampleDev [v1.0]\nUse /th help, for help", read(admin));
	}

	@Test
	void helpListsTheCommands() {
		server.dispatch(admin, "/th help");
		String[] lines = read(admin).split("\n");
		assertEquals("<<< TopHealer [Help page 1/1] >>>", lines[0]);
		// Index 7 is the eighth line; with the heading first, nine lines are expected in all.
		assertEquals("/th repair * Repair the item in your hand", lines[7]);
		assertEquals(9, lines.length);
	}

	@Test
	void healsSelfAndAnother() {
		server.dispatch(admin, "/th heal");
		server.dispatch(admin, "/th heal bob");
		assertEquals(20, admin.getHealth());
		assertEquals(20, bob.getHealth());
		assertEquals("You have been healed!\nYou have healed Bob", read(admin));
		assertEquals("You have been healed by Admin", read(bob));
	}

	@Test
	void feedsSelfAndAnother() {
		server.dispatch(admin, "/th feed");
		// "BOB" is typed in another case, yet the replies must name Bob as he joined.
		server.dispatch(admin, "/th feed BOB");
		assertEquals(20, admin.getFoodLevel());
		assertEquals(20, bob.getFoodLevel());
		assertEquals("You aren't hungry anymore!\nYou have feed Bob", read(admin));
		assertEquals("You have been feed by Admin", read(bob));
	}

	@Test
	void healsAndFeedsSelfAndAnother() {
		server.dispatch(admin, "/th h+f");
		server.dispatch(admin, "/th h+f bob");
		assertEquals(List.of(20, 20, 20, 20),
				List.of(admin.getHealth(), admin.getFoodLevel(), bob.getHealth(), bob.getFoodLevel()));
		assertEquals("You have been healed and feed!\nYou have healed and feed Bob", read(admin));
		assertEquals("You have been healed and feed by Admin", read(bob));
	}

	@Test
	void repairsTheHeldItem() {
		server.dispatch(admin, "/th repair");
		assertEquals(0, admin.getItemInHand().getDurability());
		assertEquals("The item in your hand got repaired!", read(admin));
	}

	@Test
	void repairAllWarnsItIsUnfinished() {
		server.dispatch(admin, "/th repairall");
		assertEquals("WARNING: This command can't be used yet, its still being developed!", read(admin));
	}

	@Test
	void unknownSubcommandShowsUsage() {
		server.dispatch(admin, "/th fly");
		assertEquals("/th [help|heal|feed|h+f|repair|repairall] [player]", read(admin));
	}

	@Test
	void refusesWithoutChangingTheTarget() {
		// Healer lacks tophealer.heal.others, so healing Bob must be refused.
		Player healer = server.join("Healer", 5, 6, 0, "tophealer.heal");
		server.dispatch(admin, "/th heal bob now");
		server.dispatch(admin, "/th feed carol");
		server.dispatch(bob, "/th repair");
		server.dispatch(healer, "/th heal bob");
		List<String> console = new ArrayList<>();
		// This sender is not a Player but grants every permission, so any refusal comes from not
		// being a player.
		server.dispatch(new CommandSender() {
			public void sendMessage(String message) {
				console.add(message.replaceAll("\u00a7.", ""));
			}

			public boolean hasPermission(String name) {
				return true;
			}
		}, "/th heal bob");
		assertEquals(List.of("Error: Only players can use this command!"), console);
		assertEquals("Error: Too many arguments!\nError: The player is offline.", read(admin));
		assertEquals("You don't have permission to execute this command!", read(bob));
		assertEquals("You don't have permission to execute this command!", read(healer));
		// The cast is needed because getDurability returns a short, and a boxed Short never equals
		// an Integer 9.
		assertEquals(List.of(4, 3, (short) 9), List.of(bob.getHealth(), bob.getFoodLevel(), bob.getItemInHand().getDurability()));
	}
}
