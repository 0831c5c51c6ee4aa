// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();

	int getLevel();

	void setLevel(int level);

	// Progress towards the next level, from 0 to 1.
	float getExp();

	void setExp(float exp);
}
