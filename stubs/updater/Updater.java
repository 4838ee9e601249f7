// Stand-in for the BukkitDev updater, asking the ServerMods API.
package updater;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.*;

public class Updater {
	public enum UpdateType { DEFAULT }

	public enum UpdateResult { SUCCESS, NO_UPDATE, FAIL }

	private UpdateResult result = UpdateResult.FAIL;

	/**
	 * The BukkitDev Updater checks on a background thread that getResult waits for and has more
	 * result kinds; this stub does all its work in the constructor.
	 */
	public Updater(JavaPlugin plugin, int projectId, File file, UpdateType type, boolean announce) {
		String host = System.getProperty("updater.host", "https://api.curseforge.com");
		try (Reader list = new InputStreamReader(new URL(host + "/servermods/files?projectIds=" + projectId).openStream())) {
			JSONArray files = (JSONArray) JSONValue.parse(list);
			JSONObject newest = (JSONObject) files.get(files.size() - 1);
			String name = (String) newest.get("name");
			if (name.substring(name.lastIndexOf(" v") + 2).equals(plugin.getDescription().getVersion())) {
				result = UpdateResult.NO_UPDATE;
				return;
			}
			Path update = Files.createDirectories(file.toPath().resolveSibling("update"));
			try (InputStream in = new URL((String) newest.get("downloadUrl")).openStream()) {
				Files.copy(in, update.resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
			}
			result = UpdateResult.SUCCESS;
		} catch (IOException | RuntimeException e) {
			// the result stays FAIL
		}
	}

	public UpdateResult getResult() {
		return result;
	}
}
