/*
 * Lets holders of AF.Freezed see which players are currently frozen by reading the public static
 * list in Main.
 */
package brasaren.cf.advancefreeze.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import brasaren.cf.advancefreeze.Main;

public class freezed implements CommandExecutor {
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if(cmd.getName().equalsIgnoreCase("freezed"))
      if(sender.hasPermission("AF.Freezed")) {
        // List.toString formats the names as, for example, "[Steve, Alex]".
        if(Main.frozen.size() > 0) {
          sender.sendMessage(ChatColor.RED + "The following players are currently frozen: " + Main.frozen.toString());
          return true;
        }
        sender.sendMessage(ChatColor.RED + "No one is currently frozen!");
        return true;
      }
      else {
        sender.sendMessage(ChatColor.RED + "You do not have permission!");
      }
    // Reached when the sender lacks permission or the command name does not match.
    return false;
  }
}
