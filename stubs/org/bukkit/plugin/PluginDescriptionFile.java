// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
  final Map<String, Object> yaml;

  /**
   * Skips Bukkit's checks for required name, main and version.
   */
  public PluginDescriptionFile(java.io.InputStream in) { yaml = new org.yaml.snakeyaml.Yaml().load(in); }

  public String getName() { return (String) yaml.get("name"); }

  public String getVersion() { return (String) yaml.get("version"); }

  public String getMain() { return (String) yaml.get("main"); }

  public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) yaml.get("commands"); }
}
