/*
 * End-to-end tests: each one feeds typed lines through run to the stub server, then checks the
 * printed text or the files under plugins. Before each test the plugins folder is wiped and the
 * updater is pointed at plugins/api, so no files carry over between tests and nothing reaches the
 * network.
 */
package main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Comparator;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {
	static final String PREFIX = "§7[§cColoredTablist§7] ";
	/**
	 * Absolute because it becomes a file: URL; its parent is the plugins folder the stub plugin
	 * writes to.
	 */
	static final Path API = Paths.get("plugins/api").toAbsolutePath();

	@Before
	public void clean() throws IOException {
		// Reverse order deletes a folder's contents before the folder itself, which must be empty
		// to be deleted.
		if (Files.exists(API.getParent())) Files.walk(API.getParent()).sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
		System.setProperty("updater.host", "file:" + API);
	}

	/**
	 * Each call loads a new plugin instance and returns everything printed, including the enable
	 * and disable lines.
	 */
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesConfigKeepingItsValues() throws Exception {
		Path config = Files.createDirectories(API.resolveSibling("ColoredTablist")).resolve("config.yml");
		Files.write(config, "OpTabColor: '&b'\n".getBytes());
		assertEquals("[ColoredTablist] Plugin enabled!\nop joined, tab-list name: §bop\n[ColoredTablist] Plugin disabled!\n",
				run("join op op"));
		assertEquals("# Configuration file of Colored Tablist\nAuto-Update: true\nOpTabColor: '&b'\n",
				new String(Files.readAllBytes(config), "UTF-8"));
	}

	/**
	 * Ending the match at [Colored shows that the too-many-arguments reply is the last output
	 * before the plugin is disabled.
	 */
	@Test
	public void ctversion() throws Exception {
		assertTrue(run("join a ct.version", "join b", "a ctversion", "b ctversion", "a ctversion x").contains("[a] " + PREFIX
				+ "§cPlugin version: §b1.0 §cfor §bBukkit 1.8 §cand §b1.8.8\n[b] " + PREFIX + "§c You don't have permissions!\n[a] "
				+ PREFIX + "§cToo many arguments!\n[Colored"));
	}

	@Test
	public void ctinfoForAnOperator() throws Exception {
		String out = run("join o op", "join b", "o ctinfo", "b ctinfo", "o ctinfo x");
		assertTrue(out.contains("[o] " + PREFIX + "§cWith this plugin you can make the name of a player colorful"));
		assertTrue(out.contains("[b] " + PREFIX + "§c You don't have permissions!\n[o] " + PREFIX + "§cToo many arguments!\n[Colored"));
	}

	/**
	 * The expected names show that an operator gets §4 even with ct.red, and that n, with no
	 * colour permission, keeps a plain name.
	 */
	@Test
	public void joinColours() throws Exception {
		assertTrue(run("join a ct.darkred ct.red ct.white", "join d ct.darkred", "join o op ct.red", "join n").contains(
				"a joined, tab-list name: §ca\nd joined, tab-list name: §4d\no joined, tab-list name: §4o\nn joined, tab-list name: n\n"));
	}

	@Test
	public void newerFileIsDownloadedAndTheFirstOperatorTold() throws Exception {
		// The stub Updater takes the last entry as the newest: 1.1, the text after " v", differs
		// from version 1.0, so new.jar is downloaded.
		Files.write(Files.createDirectories(API.resolve("servermods")).resolve("files"), ("[{\"name\":\"CT v0.1\"},{\"name\":\"CT v1.1\","
				+ "\"downloadUrl\":\"" + API.toUri().toString().replace("/", "\\/") + "new.jar\"}]").getBytes());
		Files.write(API.resolve("new.jar"), "new".getBytes());
		assertTrue(run("join a op", "tick 40", "join b op", "tick 40").endsWith("[a] " + PREFIX + "§3An update of §cColored Tablist"
				+ " §3has been downloaded successfully!\nb joined, tab-list name: §4b\n[ColoredTablist] Plugin disabled!\n"));
		assertEquals("new", new String(Files.readAllBytes(API.resolve("../update/ColoredTablist.jar"))));
	}
}
