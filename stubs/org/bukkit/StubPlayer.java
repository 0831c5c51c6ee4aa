// Stand-in for a player on a Bukkit server: prints what it is sent.
package org.bukkit;

import org.bukkit.entity.Player;

public class StubPlayer implements Player {
	private final String name;
	private int level;
	private float exp;
	// An operator holds every permission.
	private final boolean op;

	public StubPlayer(String name, int level, boolean op) {
		this.name = name;
		this.level = level;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return op;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}
}
