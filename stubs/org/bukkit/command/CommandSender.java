// Stand-in for Bukkit's CommandSender: an op holds every permission.
package org.bukkit.command;

public class CommandSender {
  final String name;
  final boolean op;

  public CommandSender(String name, boolean op) {
    this.name = name;
    this.op = op;
  }

  public String getName() { return name; }

  /**
   * Non-ops lack even default-granted permissions.
   */
  public boolean hasPermission(String permission) { return op; }

  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
  }
}
