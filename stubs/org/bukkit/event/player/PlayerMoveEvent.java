// Stand-in for Bukkit's PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.Location;

public class PlayerMoveEvent extends org.bukkit.event.Event {
  final Location from;
  Location to;

  public PlayerMoveEvent(Location from, Location to) {
    this.from = from;
    this.to = to;
  }

  public Location getFrom() { return from; }

  public Location getTo() { return to; }

  /**
   * Accepts null here, while Bukkit's setTo rejects a null location.
   */
  public void setTo(Location to) { this.to = to; }
}
