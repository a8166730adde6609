// Stand-in for bStats' Metrics, which sends nothing here.
package brasaren.cf.advancefreeze;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
  public Metrics(JavaPlugin plugin) {
  }
}
