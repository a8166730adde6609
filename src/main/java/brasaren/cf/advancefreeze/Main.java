/*
 * Bukkit plugin that keeps a shared list of frozen player names and uses event handlers to block
 * what those players can do. A name in the list stops movement, damage to that player, item pickup
 * and drop, and block breaking and placing. The /freeze command adds the name if it is absent and
 * removes it if present, and a separate /freezed executor reads the same list. Player messages
 * join the config key Prefix to a per-event key and translate & colour codes. Quitting while
 * frozen removes the name, runs a configured console command and alerts staff.
 */
package brasaren.cf.advancefreeze;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

import brasaren.cf.advancefreeze.commands.freezed;

public class Main extends JavaPlugin implements Listener
  {
	Logger log = getLogger();
  
	
	/**
	 * getCommand returns null for a command missing from the plugin description, so both commands
	 * must be declared there. This instance is registered as both the event listener and the
	 * /freeze executor.
	 */
	public void onEnable()
    {
      this.log.info("AdvanceFreeze is now enabled! Made by examplemaker");
    
      new Metrics(this);
      VersionChecker.vChecker();
    
      getServer().getPluginManager().registerEvents(this, this);
      getCommand("freeze").setExecutor(this);
      getCommand("freezed").setExecutor(new freezed());
    
      reloadConfig();
      saveDefaultConfig();
    }
	
	/**
	 * Holds names from Player.getName, not player objects. It is static and public so the freezed
	 * command can read it. /freeze only adds a name that is absent, so it creates no duplicates.
	 */
	public static ArrayList<String> frozen = new ArrayList<>();
	
	/**
	 * Setting the destination back to the origin cancels the whole move, including head rotation,
	 * since a Location carries yaw and pitch. The banner and config lines go out on every move
	 * event while the player is on the ground, so they repeat for as long as the player keeps
	 * trying to move.
	 */
	@EventHandler
    public void onPlayerMove(PlayerMoveEvent e)
    {
      Player p = e.getPlayer();
      if(frozen.contains(p.getName())) {
        if(p.isOnGround()) {
          e.setTo(e.getFrom());
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f????&c?&f????"));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f???&c?&6?&c?&f???"));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f??&c?&6?&0!&6?&c?&f??"));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f??&c?&6?&0!&6?&c?&f??"));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f?&c?&6??&0!&6??&c?&f?"));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f?&c?&6?????&c?&f?"));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c?&6???&0!&6???&c?"));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c?????????"));
                  
          // If a config key is missing, getString returns null and Java string concatenation puts
          // the text "null" into the message.
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("Message")));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("IP")));
        }
        else {
          e.setTo(e.getFrom());
        }
      }
    }
    
    /**
     * Only a frozen victim is protected. The damager, which may be any entity, is sent the God
     * message.
     */
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
      if(event.getEntity() instanceof Player) {
        Player p = (Player)event.getEntity();
        if(frozen.contains(p.getName())) {
          event.setCancelled(true);
          event.getDamager().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("God")));
        }
      }
    }
    
    /**
     * Pickup is cancelled silently, unlike drop, break and place, which each send a config
     * message.
     */
    @EventHandler
    public void onPickUp(PlayerPickupItemEvent event) {
      if(event.getPlayer() instanceof Player) {
        Player p = event.getPlayer();
        if(frozen.contains(p.getName())) {
          event.setCancelled(true);
        }
      }
    }
    
    @EventHandler
    public void onDrop(PlayerDropItemEvent event)
    {
      if((event.getPlayer() instanceof Player)) {
        Player p = event.getPlayer();
        if(frozen.contains(p.getName())) {
          event.setCancelled(true);
          event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("Drop")));
        }
      }
    }
    
    @EventHandler
    public void onBreak(BlockBreakEvent event)
    {
      Player p = event.getPlayer();
      if(frozen.contains(p.getName())) {
        event.setCancelled(true);
        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("Break")));
      }
    }
    
    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
      Player p = event.getPlayer();
      if(frozen.contains(p.getName())) {
        event.setCancelled(true);
        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("Place")));
      }
    }
    
    /**
     * Removing the name here means a player who rejoins is not frozen any more.
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event)
    {
      Player p = event.getPlayer();
      if(frozen.contains(p.getName())) {
        p.setFlying(false);
        frozen.remove(p.getName());
        // Run the configured console command for a player who logs out while frozen
        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), getConfig().getString("Logout").replaceAll("%player%", p.getPlayer().getName()));
        // Alert replaces %player% with the name of the player who left. replaceAll takes a regex,
        // but %player% has no special characters.
        for (Player players : Bukkit.getOnlinePlayers())
        if (players.hasPermission("AF.Alert"))
        players.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("Alert").replaceAll("%player%", p.getPlayer().getName())));
      }
      
    }
    
	
	/**
	 * A call toggles the target's state. For example, /freeze Steve adds Steve if absent, messages
	 * both sides and alerts staff; running it again removes him and turns off his flight
	 * allowance.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("freeze")){
  			if (sender.hasPermission("AF.Freeze")){
			if (args.length == 0){
				sender.sendMessage(ChatColor.RED + "Invaild arguments");
				sender.sendMessage(ChatColor.RED + "/Freeze [Player]");
				return true;

			}
		
			// The sender's argument is only used for lookup; the list always stores
			// target.getName(), so a differently cased argument still maps to the same entry.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null){
				sender.sendMessage(ChatColor.RED + "Player not found");
				return true;

			}
		
			if (frozen.contains(target.getName())){
				frozen.remove(target.getName());

				sender.sendMessage(ChatColor.GREEN + "You unfroze" + " " + ChatColor.RED + target.getName());
				target.sendMessage(ChatColor.AQUA + "You are now unfrozen!");
				target.setAllowFlight(false);
				return true;
			
			}
			frozen.add(target.getName());
			sender.sendMessage(ChatColor.GREEN + "You Froze" + " " + ChatColor.RED + target.getName());
			target.sendMessage(ChatColor.DARK_RED + "You have been frozen!");
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f????&c?&f????"));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f???&c?&6?&c?&f???"));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f??&c?&6?&0!&6?&c?&f??"));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f??&c?&6?&0!&6?&c?&f??"));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f?&c?&6??&0!&6??&c?&f?"));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f?&c?&6?????&c?&f?"));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c?&6???&0!&6???&c?"));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c?????????"));
        
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("Message")));
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("IP")));
        
        // Alert2 fills %player% with the target and %sender% with the issuer, and goes to every
        // online holder of AF.Alert.
        for (Player players : Bukkit.getOnlinePlayers()){ 
    	    	if (players.hasPermission("AF.Alert"))
                players.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + getConfig().getString("Alert2").replaceAll("%player%", target.getPlayer().getName()).replaceAll("%sender%", sender.getName())));
        }
			// A target frozen in mid-air gets flight allowance, while the move handler keeps
			// resetting their position.
			if (!target.isOnGround())
				target.setAllowFlight(true);
			return true;
			
			    	
  			}else{
			sender.sendMessage(ChatColor.RED + "You do not have permission!");
			return false;
  			}
		
		
		
	}
	return false;
	
	
	}
	
  }
