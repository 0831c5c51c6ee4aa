// Stand-in for a Bukkit server: loads the plug-in and hands it one player's commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StubServer {
	public static void main(String[] args) throws Exception {
		run(new StubPlayer(args[0], Integer.parseInt(args[1]), true), new BufferedReader(new InputStreamReader(System.in)));
	}

	public static void run(Player player, BufferedReader input) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(StubServer.class.getResourceAsStream("/plugin.yml"));
		Set<String> labels = new HashSet<>();
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			labels.add(command.getKey());
			labels.addAll((List<String>) command.getValue().get("aliases"));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.trim().replaceFirst("^/", "").split(" +");
			if (labels.contains(words[0].toLowerCase())) {
				// A real server passes the registered command here, but this stub passes an empty
				// Command.
				if (!plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					player.sendMessage("Usage: /" + words[0]);
				}
			} else {
				player.sendMessage("Unknown command.");
			}
		}
		plugin.onDisable();
	}
}
