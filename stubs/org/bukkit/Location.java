// Stand-in for Bukkit's Location, on one axis.
package org.bukkit;

public class Location {
  public final double x;

  public Location(double x) { this.x = x; }

  public String toString() { return "x=" + x; }
}
