// Stand-in for Bukkit's Event, with Cancellable's flag.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
  public Player player;
  boolean cancelled;

  public Player getPlayer() { return player; }

  public boolean isCancelled() { return cancelled; }

  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
