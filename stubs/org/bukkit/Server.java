// Stand-in for a Bukkit server: loads the plug-in in plugin.yml, then plays standard input's lines.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  final Map<String, Command> commands = new HashMap<>();
  final Map<String, Player> players = new LinkedHashMap<>();
  final CommandSender console = new CommandSender("CONSOLE", true);
  final PluginManager pluginManager = new PluginManager();

  /**
   * Unlike Bukkit's Server interface, this has a main: it registers plugin.yml's commands, enables
   * the main class, then plays each standard-input line.
   */
  public static void main(String[] args) throws Exception {
    Server server = Bukkit.server = new Server();
    PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
    description.getCommands().forEach((name, keys) -> server.commands.put(name, new Command(name, (String) keys.get("usage"))));
    ((JavaPlugin) Class.forName(description.getMain()).newInstance()).onEnable();
    for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
      server.play(in.nextLine().trim());
    }
  }

  void play(String line) throws Exception {
    String[] words = line.split(" +");
    Player player = players.get(words[0]);
    String act = player == null || words.length < 2 ? "" : words[1];
    // Each move heads one unit along x from the stored location; a hit's victim is the last word's
    // player.
    Event event = act.equals("move") ? new PlayerMoveEvent(player.location, new Location(player.location.x + 1))
        : act.equals("hit") ? new EntityDamageByEntityEvent(players.get(words[words.length - 1]))
        : act.equals("break") ? new BlockBreakEvent() : act.equals("place") ? new BlockPlaceEvent()
        : act.equals("drop") ? new PlayerDropItemEvent() : act.equals("pickup") ? new PlayerPickupItemEvent()
        : act.equals("quit") ? new PlayerQuitEvent() : null;
    if (line.startsWith("/") || act.startsWith("/")) {
      dispatchCommand(player == null ? console : player, line.substring(line.indexOf('/') + 1));
    } else if (words[0].equals("join")) {
      players.put(words[1], new Player(words[1], (line + " ").contains(" op "), !(line + " ").contains(" air ")));
    } else if (event == null) {
      System.out.println("? " + line);
    } else {
      event.player = player;
      pluginManager.callEvent(event);
      String result = event.isCancelled() ? "cancelled" : "went ahead";
      if (act.equals("move")) {
        result = "stands at " + (player.location = ((PlayerMoveEvent) event).getTo());
      } else if (act.equals("quit")) {
        players.remove(words[0]);
      }
      System.out.println("* " + line + ": " + result);
    }
  }

  public PluginManager getPluginManager() { return pluginManager; }

  public Command getPluginCommand(String name) { return commands.get(name); }

  public Player getPlayer(String name) { return players.get(name); }

  public boolean dispatchCommand(CommandSender sender, String line) {
    String[] words = line.split(" ");
    Command command = commands.get(words[0].toLowerCase());
    if (command == null) {
      sender.sendMessage("Unknown command: " + line);
      return false;
    }
    return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }
}
