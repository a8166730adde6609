/*
 * Compares the first line of the URL's response, trimmed, with the plug-in description's version
 * by exact string equality, so '1.0' and '1.0.0' count as different.
 */
package brasaren.cf.advancefreeze;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

public class VersionChecker {
  /** Logs whether the version published at the config's UpdateURL is the running one. */
  public static void vChecker() {
    Main plugin = JavaPlugin.getPlugin(Main.class);
    String running = plugin.getDescription().getVersion();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(plugin.getConfig().getString("UpdateURL")).openStream()))) {
      String latest = in.readLine().trim();
      plugin.getLogger().info(latest.equals(running) ? "Up to date (" + running + ")" : "Version " + latest + " is out (running " + running + ")");
    } catch (Exception e) {
      // A missing UpdateURL, a network error or an empty response (readLine gives null) all end
      // here as a logged warning, never thrown to the caller.
      plugin.getLogger().warning("Update check failed: " + e);
    }
  }
}
