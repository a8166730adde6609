// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.*;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
  static JavaPlugin plugin;
  final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
  final File configFile = new File("plugins/" + description.getName(), "config.yml");
  FileConfiguration config;

  protected JavaPlugin() { plugin = this; }

  /**
   * Returns the last constructed plug-in cast to the type; Bukkit finds the plug-in that loaded
   * the class.
   */
  public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugin); }

  public void onEnable() {
  }

  public PluginDescriptionFile getDescription() { return description; }

  public InputStream getResource(String name) { return getClass().getResourceAsStream("/" + name); }

  public Logger getLogger() {
    return new Logger(description.getName(), null) {
      public void log(LogRecord record) { System.out.println("[" + record.getLevel() + "] [" + getName() + "] " + record.getMessage()); }
    };
  }

  public Server getServer() { return Bukkit.getServer(); }

  public Command getCommand(String name) { return getServer().getPluginCommand(name); }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  /** Reads config.yml in the plug-in's folder over the jar's one. */
  public void reloadConfig() {
    config = new FileConfiguration();
    // Top-level keys merge only: a file's nested section replaces the jar's whole one.
    config.putAll(new Yaml().load(getResource("config.yml")));
    try (InputStream in = new FileInputStream(configFile)) {
      config.putAll(new Yaml().load(in));
    } catch (IOException notSavedYet) {
    }
  }

  public void saveDefaultConfig() {
    configFile.getParentFile().mkdirs();
    try {
      Files.copy(getResource("config.yml"), configFile.toPath());
    } catch (IOException alreadySaved) {
    }
  }
}
