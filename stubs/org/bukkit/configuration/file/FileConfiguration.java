// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

public class FileConfiguration extends java.util.HashMap<String, Object> {
  /**
   * Non-strings throw here; Bukkit's getString returns their toString().
   */
  public String getString(String path) { return (String) get(path); }
}
