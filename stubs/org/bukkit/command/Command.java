// Stand-in for Bukkit's Command and PluginCommand.
package org.bukkit.command;

public class Command {
  final String name;
  final String usage;
  CommandExecutor executor;

  public Command(String name, String usage) {
    this.name = name;
    this.usage = usage;
  }

  public String getName() { return name; }

  public void setExecutor(CommandExecutor executor) { this.executor = executor; }

  public boolean execute(CommandSender sender, String label, String[] args) {
    if (!executor.onCommand(sender, this, label, args)) {
      sender.sendMessage(usage.replace("<command>", label));
    }
    // Always true, unlike PluginCommand, which returns the executor's result.
    return true;
  }
}
