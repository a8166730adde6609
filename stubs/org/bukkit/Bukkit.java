// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
  static Server server;

  public static Server getServer() { return server; }

  public static CommandSender getConsoleSender() { return server.console; }

  /**
   * Typed Collection<Player>, where Bukkit returns Collection<? extends Player>.
   */
  public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
