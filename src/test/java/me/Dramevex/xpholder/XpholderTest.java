/*
 * Checks the exact text a player is sent when typed commands go through the stub server. run swaps
 * standard output, where StubPlayer prints messages, for a buffer while StubServer hands the lines
 * to the plug-in. The stored-XP file is deleted before each test, so every test starts with 0
 * stored.
 */
package me.Dramevex.xpholder;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.StubPlayer;
import org.bukkit.StubServer;
import org.junit.Before;
import org.junit.Test;

public class XpholderTest {
	@Before
	public void removeHolder() {
		new File("plugins/XPHolder/Holder.yml").delete();
	}

	// What the player is sent for the lines typed, without colours.
	private String run(StubPlayer player, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			StubServer.run(player, new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			// Restored in finally, so output after a failing run reaches the console again.
			System.setOut(console);
		}
		// Colours print as a section sign plus one code character, so dropping each such pair
		// leaves plain text.
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test
	public void balance() throws Exception {
		StubPlayer steve = new StubPlayer("Steve", 10, true);
		assertEquals("You have 0 XP stored\nStored 100 xp in your XPHolder\n", run(steve, "/xpholder", "/xph store 100"));
		assertEquals("You have 100 XP stored\n", run(steve, "/xph"));
	}

	// Levels above 15 and above 30 cost more points.
	@Test
	public void current() throws Exception {
		// Levels 0 to 15 cost 352 points, 16 to 30 cost 1155 and 31 to 39 cost 1413.
		assertEquals("You currently have 2920 XP ingame.\n", run(new StubPlayer("Steve", 40, true), "/xph current"));
	}

	@Test
	public void store() throws Exception {
		// A level 10 player with an empty bar holds 160 points, so storing 100 leaves 60.
		assertEquals("Stored 100 xp in your XPHolder\nYou currently have 60 XP ingame.\nStored 60 xp in your XPHolder\nYou have 160 XP stored\n",
				run(new StubPlayer("Steve", 10, true), "/xph store 100", "/xph current", "/xph store all", "/xph"));
	}

	@Test
	public void get() throws Exception {
		assertEquals("Stored 160 xp in your XPHolder\nGot 150 xp from your XPHolder\nGot 10 xp from your XPHolder\nYou currently have 160 XP ingame.\nYou have 0 XP stored\n",
				run(new StubPlayer("Steve", 10, true), "/xph store all", "/xph get 150", "/xph get all", "/xph current", "/xph"));
	}

	@Test
	public void refusals() throws Exception {
		String usage = "Incorrect parameters!\n", failed = usage + "Usage: /xph\n";
		// Each line is kept only up to its first "! ", so any text after that is not checked.
		assertEquals("You don't have that much xp ingame!\nYou don't have that much xp stored!\n" + failed + failed + usage + usage + usage,
				run(new StubPlayer("Steve", 10, true), "/xph store 161", "/xph get 1", "/xph store -1", "/xph get x", "/xph take 1", "/xph take", "/xph store 1 2").replaceAll("! .*", "!"));
		assertEquals("You don't have enough permissions to use XPHolder!\n", run(new StubPlayer("Alex", 10, false), "/xph"));
	}
}
