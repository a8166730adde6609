// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent extends org.bukkit.event.Event {
  final Player entity;

  public EntityDamageByEntityEvent(Player entity) { this.entity = entity; }

  /**
   * Returns Player, where Bukkit returns Entity.
   */
  public Player getDamager() { return player; }

  public Player getEntity() { return entity; }
}
