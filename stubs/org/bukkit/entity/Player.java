// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends org.bukkit.command.CommandSender {
  public Location location = new Location(0);
  final boolean onGround;

  public Player(String name, boolean op, boolean onGround) {
    super(name, op);
    this.onGround = onGround;
  }

  public Player getPlayer() { return this; }

  public boolean isOnGround() { return onGround; }

  /**
   * Both setters only print; Bukkit keeps flight state.
   */
  public void setAllowFlight(boolean flight) { System.out.println("* " + getName() + " may fly: " + flight); }

  public void setFlying(boolean value) { System.out.println("* " + getName() + " flying: " + value); }
}
