package me.Dramevex.xpholder;

import org.bukkit.entity.Player;

public class ExperienceManager {
	private final Player player;

	public ExperienceManager(Player player) {
		this.player = player;
	}

	// Total XP points, from the level and the progress bar towards the next level.
	public int getCurrentExp() {
		int level = player.getLevel();
		int total = 0;
		for (int i = 0; i < level; i++) {
			total += levelCost(i);
		}
		return total + Math.round(player.getExp() * levelCost(level));
	}

	// Adds amount points (a negative amount takes them away, never below 0).
	public void changeExp(int amount) {
		int total = Math.max(0, getCurrentExp() + amount);
		int level = 0;
		while (total >= levelCost(level)) {
			total -= levelCost(level);
			level++;
		}
		player.setLevel(level);
		player.setExp((float) total / levelCost(level));
	}

	// Points to go from level to level + 1.
	private static int levelCost(int level) {
		if (level <= 15) {
			return 2 * level + 7;
		}
		return level <= 30 ? 5 * level - 38 : 9 * level - 158;
	}
}
