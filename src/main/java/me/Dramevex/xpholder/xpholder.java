/*
 * Implements a Bukkit plugin that lets players bank experience points in a YAML file and withdraw
 * them later through the /xpholder command (alias label /xph). onCommand reloads the balances file
 * on every call, makes sure the sender has an entry, then dispatches on argument count: none
 * reports the stored amount, one ("current") reports in-game XP, and two ("store" or "get" plus a
 * number or "all") moves XP between the player and the file. Each change is written back to disk
 * immediately.
 */
package me.Dramevex.xpholder;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class xpholder extends JavaPlugin {
	/**
	 * Messages go to the server-wide logger named "Minecraft" rather than the plugin's own logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
    public static xpholder plugin;
    
	public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " has been disabled!");
    }
     
    public void onEnable(){
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " has been enabled!" );
    }

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		//Start of /xpholder commands

		Player player;

		//Control all of xpholder commands

		if (commandLabel.equalsIgnoreCase("xpholder") || commandLabel.equalsIgnoreCase("xph")) {
			// Returning false from a Bukkit command makes the server show the command's usage
			// text, so console senders get that instead of a reply.
			if (!(sender instanceof Player)) {
				return false;
			}
			player = (Player) sender;
			if (player.hasPermission("xpholder.use")) {

				//Get config

				ExperienceManager expMan = new ExperienceManager(player);

				// Stored balances are keyed by the player's name, which no nickname changes.
				String name = player.getName();


				// The path is relative to the server's working directory, and the file is reread
				// on every command, so manual edits to it take effect on the next use.
				File customConfigFile = new File("plugins" + File.separator + "XPHolder" + File.separator + "Holder.yml");
				FileConfiguration customConfig = YamlConfiguration.loadConfiguration(customConfigFile);

				// New players get an explicit zero balance, which the save just below persists
				// even for read-only commands.
				if (!customConfig.contains(name)) {
					customConfig.set(name, 0);
				}

				try {
					customConfig.save(customConfigFile);
				} catch (IOException e) {
				}


				if (args.length == 0) {
					int dbxp = customConfig.getInt(name);
					player.sendMessage(ChatColor.GOLD + "You have " + ChatColor.RED + dbxp + ChatColor.GOLD + " XP stored");
				} else
					if (args.length == 2) {


						// -1 stands for "all"; parsed amounts can never be -1 because negatives
						// are rejected below, so it only survives when args[1] is "all".
						int third = -1;

						if (!args[1].equalsIgnoreCase("all")) {
							//third is either a number or not command
							try {
								third = Integer.parseInt(args[1]);
								if (third < 0) {
									player.sendMessage(ChatColor.RED + "Incorrect parameters! Available XPHolder Commands:      /xpholder, /xpholder current, /xpholder store [number] or /xpholder get [number]" );
									return false;
								}
							} catch (NumberFormatException e) {
								player.sendMessage(ChatColor.RED + "Incorrect parameters! Available XPHolder Commands:      /xpholder, /xpholder current, /xpholder store [number] or /xpholder get [number]" );
								return false;
							}
						}

						// Amount validation runs before the action is checked, so "/xph foo -3"
						// reports a bad number rather than an unknown action.
						if (args[0].equalsIgnoreCase("store")) {

							// This check runs before "all" is resolved; -1 cannot exceed a
							// non-negative total. Example: 50 XP in game, "store 60" is refused,
							// while "store all" stores 50.
							if (third > expMan.getCurrentExp()) {
								player.sendMessage(ChatColor.GOLD + "You don't have that much xp ingame!");
							} else {

								if (third == -1) {
									third = expMan.getCurrentExp();
								}


								int dbxp = customConfig.getInt(name);
								dbxp = dbxp + third;
								// The in-game total is lowered by passing the negated amount.
								expMan.changeExp(-third);
								player.sendMessage(ChatColor.GOLD + "Stored " + ChatColor.RED + third + ChatColor.GOLD + " xp in your XPHolder");
								customConfig.set(name, dbxp);

								try {
									customConfig.save(customConfigFile);
								} catch (IOException e) {
								}
							}
						} else if (args[0].equalsIgnoreCase("get")) {
							int dbxp = customConfig.getInt(name);
							// Resolving "all" to the whole balance before the comparison
							// guarantees that the check below passes.
							if (third == -1) {
								third = dbxp;
							}
							if (third > dbxp) {
								player.sendMessage(ChatColor.GOLD + "You don't have that much xp stored!");
							} else {
							// Example: stored 100, "get 30" leaves 70 in the file and gives the
							// player 30.
							dbxp = dbxp - third;
							expMan.changeExp(third);
							player.sendMessage(ChatColor.GOLD + "Got " + ChatColor.RED + third + ChatColor.GOLD + " xp from your XPHolder");
							customConfig.set(name, dbxp);
							try {
								customConfig.save(customConfigFile);
							} catch (IOException e) {}
							}
						} else {
							player.sendMessage(ChatColor.RED + "Incorrect parameters! Available XPHolder Commands:      /xpholder, /xpholder current, /xpholder store [number] or /xpholder get [number]" );
						}

					} else if (args.length == 1) {
						if (args[0].equalsIgnoreCase("current")) {
							player.sendMessage(ChatColor.GOLD + "You currently have " + ChatColor.RED + expMan.getCurrentExp() + ChatColor.GOLD + " XP ingame.");
						} else {
							player.sendMessage(ChatColor.RED + "Incorrect parameters! Available XPHolder Commands:      /xpholder, /xpholder current, /xpholder store [number] or /xpholder get [number]" );	
						}
					} else {
						player.sendMessage(ChatColor.RED + "Incorrect parameters! Available XPHolder Commands:      /xpholder, /xpholder current, /xpholder store [number] or /xpholder get [number]" );
					}
			} else {
				player.sendMessage(ChatColor.RED + "You don't have enough permissions to use XPHolder!");
			}
		}
		// True is returned even after error messages, because the player has already been told
		// what went wrong and the usage text would repeat it.
		return true;
	}
}
