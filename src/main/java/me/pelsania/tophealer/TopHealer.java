/*
 * Bukkit plugin main class that logs its own enable and disable through the shared server logger
 * and handles the th command for players. onCommand turns away non-player senders, then branches
 * on the first argument. With no argument it prints a banner, help lists the subcommands, heal,
 * feed and h+f set health or food to 20 for the sender or a named online player, and repair resets
 * the held item's durability. Each subcommand checks the argument count first, then its base
 * permission, then a separate .others permission when a target name is given. Input that no branch
 * handles returns false, which Bukkit answers with the command's usage text.
 */
package me.pelsania.tophealer;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class TopHealer extends JavaPlugin {

	/**
	 * Logs under the server-wide "Minecraft" logger rather than the plugin's own logger, so
	 * messages carry no plugin prefix beyond the name added in each message.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");

	public void onDisable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		// The plugin name comes from the description file, so renaming the plugin there changes
		// this message without a code edit.
		this.logger.info(pdfFile.getName() + " is now disabled!");
	}

	public void onEnable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " version " + pdfFile.getVersion()
				+ " is now enabled!");

	}

	@Override

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("th")) {

			// Every subcommand below messages or changes the sending player directly, so any other
			// sender, such as the console, is turned away before the cast.
			if ((sender instanceof Player) == false) {

				sender.sendMessage(ChatColor.RED
						+ "Error: Only players can use this command!");
				return true;

			}
			// Safe to cast only because the instanceof check above has already returned for every
			// non-player sender.
			Player player = (Player) sender;

			// The empty-argument case must come first, because every later branch reads args[0]
			// and would throw on an empty array.
			if (args.length == 0) {

				// th command

				sender.sendMessage(""
						+ ChatColor.GRAY
						+ ChatColor.BOLD
						+ "TopHealer"
						+ ChatColor.RESET
						+ ChatColor.AQUA
						+ " - Made by "
						+ ChatColor.RED
						+ "ExampleDev "
						+ ChatColor.AQUA
						+ "[v"
						+ ChatColor.RED
						+ "1.0"
						+ ChatColor.AQUA
						+ "]");
				// Ends the no-argument case; the banner text is fixed in code and does not read
				// the version from the description file.
				sender.sendMessage(ChatColor.GRAY + "Use /" + ChatColor.RED
						+ "th help" + ChatColor.GRAY + ", for help");
				return true;

			} else if (args[0].equalsIgnoreCase("help")) {

				// Help command

				if (args.length > 1) {

					sender.sendMessage(ChatColor.RED
							+ "Error: Too many arguments!");
					return true;

				} else if (args.length == 1) {

					// Only reached for exactly one argument; "help" followed by anything hits the
					// too-many-arguments branch above instead.
					player.sendMessage(ChatColor.AQUA
							+ "<<<"
							+ ChatColor.GRAY + ChatColor.BOLD +" TopHealer "
							+ ChatColor.GOLD + "[Help page 1/1] "
							+ ChatColor.AQUA + ">>>");
					player.sendMessage(ChatColor.AQUA
							+ "/th heal"
							+ ChatColor.GRAY + ChatColor.BOLD + " * "
							+ ChatColor.GRAY + "Heal your self");
					player.sendMessage(ChatColor.AQUA
							+ "/th heal <Player>" + ChatColor.GRAY
							+ ChatColor.BOLD + " * " + ChatColor.GRAY
							+ "Heal another player");
					player.sendMessage(ChatColor.AQUA
							+ "/th feed"
							+ ChatColor.GRAY + ChatColor.BOLD + " * "
							+ ChatColor.GRAY + "Fill your hunger-bar");
					player.sendMessage(ChatColor.AQUA
							+ "/th feed <Player>" + ChatColor.GRAY
							+ ChatColor.BOLD + " * " + ChatColor.GRAY
							+ "Fill the hunger-bar of another player");
					player.sendMessage(ChatColor.AQUA
							+ "/th h+f"
							+ ChatColor.GRAY + ChatColor.BOLD + " * "
							+ ChatColor.GRAY + "Heal and feed yourself!");
					player.sendMessage(ChatColor.AQUA
							+ "/th h+f <Player>" + ChatColor.GRAY
							+ ChatColor.BOLD + " * " + ChatColor.GRAY
							+ "Heal and feed another player!");
					player.sendMessage(ChatColor.AQUA
							+ "/th repair"
							+ ChatColor.GRAY + ChatColor.BOLD + " * "
							+ ChatColor.GRAY + "Repair the item in your hand");
					player.sendMessage(ChatColor.AQUA 
							+ "/th help"
							+ ChatColor.GRAY + ChatColor.BOLD + " * "
							+ ChatColor.GRAY + "Shows this help page");

					return true;

				}

			}
			// heal
			if (args[0].equalsIgnoreCase("heal")) {

				// The argument count is checked before permissions, so "/th heal a b" tells even
				// an unpermitted player about too many arguments.
				if (args.length > 2) {

					sender.sendMessage(ChatColor.RED
							+ "Error: Too many arguments!");
					return true;

				} else if (sender.hasPermission("tophealer.heal") == false) {

					sender.sendMessage(ChatColor.RED
							+ "You don't have permission to execute this command!");
					return true;

				} else if (args.length == 1) {

					// Sets health to 20, which is full health only while the player's maximum
					// stays at the default 20.
					player.setHealth(20);
					player.sendMessage(ChatColor.AQUA
							+ "You have been healed!");
					return true;

				} else if (args.length == 2) {

					// The base tophealer.heal permission was already required above, so healing
					// others needs both heal and heal.others.
					if (sender.hasPermission("tophealer.heal.others") == false) {

						sender.sendMessage(ChatColor.RED
								+ "You don't have permission to execute this command!");
						return true;

					}

					if (args.length == 2) {

						// A player who fails the .others check has already returned above, so only
						// the online check can fail here, and an offline or unknown name falls to
						// the offline message.
						if (sender.hasPermission("tophealer.heal.others")
								&& player.getServer().getPlayer(args[1]) !=  null) {

							// Looks the name up a second time rather than reusing the result from
							// the condition.
							Player targetPlayer = player.getServer()
									.getPlayer(args[1]);
							targetPlayer.setHealth(20);
							targetPlayer.sendMessage(ChatColor.AQUA
									+ "You have been healed by " + ChatColor.RED
									+ player.getDisplayName());
							player.sendMessage(ChatColor.AQUA
									+ "You have healed " + ChatColor.RED
									+ targetPlayer.getDisplayName());
							return true;

						} else if (player.getServer().getPlayer(args[1]) == null) {

							player.sendMessage(ChatColor.RED
									+ "Error: The player is offline.");
							return true;

						}

					}

				}

			}
			// feed

			if (args[0].equalsIgnoreCase("feed")) {

				if (args.length > 2) {

					sender.sendMessage(ChatColor.RED
							+ "Error: Too many arguments!");
					return true;

				} else if (sender.hasPermission("tophealer.feed") == false) {

					sender.sendMessage(ChatColor.RED
							+ "You don't have permission to execute this command!");
					return true;

				} else if (args.length == 1) {

					// Fills the hunger bar to 20, its maximum; saturation is left as it was.
					player.setFoodLevel(20);
					player.sendMessage(ChatColor.AQUA
							+ "You aren't hungry anymore!");
					return true;

				} else if (args.length == 2) {

					// Like heal, feeding another player needs both tophealer.feed and
					// tophealer.feed.others.
					if (sender.hasPermission("tophealer.feed.others") == false) {

						sender.sendMessage(ChatColor.RED
								+ "You don't have permission to execute this command!");
						return true;

					}

					if (args.length == 2) {

						if (sender.hasPermission("tophealer.feed.others")
								&& player.getServer().getPlayer(args[1]) != null) {

							Player targetPlayer = player.getServer()
									.getPlayer(args[1]);
							targetPlayer.setFoodLevel(20);
							targetPlayer.sendMessage(ChatColor.AQUA
									+ "You have been feed by " + ChatColor.RED
									+ player.getDisplayName());
							player.sendMessage(ChatColor.AQUA
									+ "You have feed " + ChatColor.RED
									+ targetPlayer.getDisplayName());
							return true;

						} else if (player.getServer().getPlayer(args[1]) == null) {

							player.sendMessage(ChatColor.RED
									+ "Error: The player is offline.");
							return true;

						}

					}

				}

			}
			// feed

			// repair in hand
			if (args[0].equalsIgnoreCase("repair")) {

				// Repair takes no target, so any second argument is rejected before the permission
				// check.
				if (args.length > 1) {
					
					sender.sendMessage(ChatColor.RED
							+ "Error: Too many arguments!");
					return true;
					
				} else if (sender.hasPermission("tophealer.repair.inhand") == false) {

					sender.sendMessage(ChatColor.RED
							+ "You don't have permission to execute this command!");
					return true;
				
				} else if (args.length == 1) {
					
					// Durability holds the item's damage in this API, so 0 marks the held item as
					// undamaged whatever its type.
					player.getItemInHand().setDurability((short) 0);
					player.sendMessage(ChatColor.AQUA
							+ "The item in your hand got repaired!");
					return true;
					
				}

			}
			// repair in hand
			
			// repair all 
			if (args[0].equalsIgnoreCase("repairall")) {

				// Requires tophealer.repair.all. A count of two passes this check but matches no
				// branch below, so it ends in return false.
				if (args.length > 2) {

					sender.sendMessage(ChatColor.RED
							+ "Error: Too many arguments!");
					return true;

				} else if (sender.hasPermission("tophealer.repair.all") == false) {

					sender.sendMessage(ChatColor.RED
							+ "You don't have permission to execute this command!");
					return true;
				
				
				} else if (args.length == 1) {
					
					int i = 0;
					while (i <= 36) {
						
						 try { 
						player.getInventory().getItem(i).setDurability((short) 0); 
						 } catch (Exception e) {}
						player.sendMessage(ChatColor.RED 
								+ "WARNING: "
								+ ChatColor.WHITE 
								+ ChatColor.BOLD
								+ "This command can't be used yet, its still being developed!");
						
						return true;
						
					}
					
					
				}
				
			}
			// repair all 
			
			// h+f
			if (args[0].equalsIgnoreCase("h+f")) {

				// Same order of checks as heal and feed, under the separate tophealer.h+f
				// permission tree.
				if (args.length > 2) {

					sender.sendMessage(ChatColor.RED
							+ "Error: Too many arguments!");
					return true;

				} else if (sender.hasPermission("tophealer.h+f") == false) {

					sender.sendMessage(ChatColor.RED
							+ "You don't have permission to execute this command!");
					return true;

				} else if (args.length == 1) {

					// Health and food are both set to 20 in one step, so one message confirms
					// both.
					player.setHealth(20);
					player.setFoodLevel(20);
					player.sendMessage(ChatColor.AQUA
							+ "You have been healed and feed!");
					return true;

				} else if (args.length == 2) {

					// Acting on another player needs both tophealer.h+f and tophealer.h+f.others,
					// in the same way as heal and feed.
					if (sender.hasPermission("tophealer.h+f.others") == false) {

						sender.sendMessage(ChatColor.RED
								+ "You don't have permission to execute this command!");
						return true;

					}

					if (args.length == 2) {

						if (sender.hasPermission("tophealer.h+f.others")
								&& player.getServer().getPlayer(args[1]) != null) {

							// The target is looked up again after the online check; if that lookup
							// succeeds, both values are set before either player is messaged.
							Player targetPlayer = player.getServer()
									.getPlayer(args[1]);
							targetPlayer.setHealth(20);
							targetPlayer.setFoodLevel(20);
							targetPlayer.sendMessage(ChatColor.AQUA
									+ "You have been healed and feed by "
									+ ChatColor.RED + player.getDisplayName());
							player.sendMessage(ChatColor.AQUA
									+ "You have healed and feed "
									+ ChatColor.RED + targetPlayer.getDisplayName());
							return true;

						} else if (player.getServer().getPlayer(args[1]) == null) {

							player.sendMessage(ChatColor.RED
									+ "Error: The player is offline.");
							return true;

						}

					}

				}

			}
			// h+f

		}

		// Reached for other labels and unknown subcommands, such as "/th foo". It is also reached
		// for input a subcommand does not handle, and Bukkit then shows the usage text.
		return false;

	}

}
