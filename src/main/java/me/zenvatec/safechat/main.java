/*
 * Blocks chat messages that contain blacklisted words and provides a /safechat command to list or
 * reload the blacklist. On enable it writes default config values to disk and registers itself as
 * the chat listener. The chat handler reads "blacklist", "prefix" and "message-badword" from the
 * current config on every message, so a reload takes effect on the next chat line.
 */
package me.zenvatec.safechat;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main
extends JavaPlugin implements Listener
{
  public final Logger logger = Logger.getLogger("Minecraft");
  public static main plugin;
  
  @EventHandler
  public void onPlayerChat(AsyncPlayerChatEvent e)
  {
    // The message is split on single spaces and each token is checked as an exact, case-sensitive
    // match, so "Bad" or "bad," will not match a blacklist entry "bad".
    for (String word : e.getMessage().split(" "))
    {
      if (getConfig().getStringList("blacklist").contains(word))
      {
        // The loop keeps going after cancelling, so each blacklisted token sends its own warning:
        // "bad bad" sends two.
        e.setCancelled(true);
        // Turns & into § for colour codes, for example prefix "&c[SC]" and message "No {word}"
        // with word "bad" give "§c[SC] No bad".
        e.getPlayer().sendMessage(getConfig().getString("prefix").replace("&", "§") + ' ' + getConfig().getString("message-badword").replace("{word}", word).replace("&", "§"));
      }
    }
  }
  
  public void onEnable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " Has Been Enabled. " + pdfFile.getVersion());
     // Adds any keys missing from config.yml using the plugin's default config, then writes the
     // file to disk.
     getConfig().options().copyDefaults(true);
     saveConfig();
     // Without this registration, onPlayerChat would never receive chat events.
     Bukkit.getServer().getPluginManager().registerEvents(this, this);
    
  }
  
  public void onDisable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " Has Been Disabled.");
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // This checks the label that was typed, so a command alias would fall through to return false.
    if (commandLabel.equalsIgnoreCase("safechat"))
    {
      if (args.length == 0)
      {
        if (sender.hasPermission("safechat.admin"))
        {
          sender.sendMessage("§7[]§4§m--------------§7[] §a[§6§lSafeChat§a] §7[]§4§m--------------§7[]");
          sender.sendMessage("§9/safechat reload§7: Reloads The SafeChat - Blacklist.");
          sender.sendMessage("§9/safechat list§7: Displays The SafeChat - Blacklist.");
          sender.sendMessage("§7[]§4§m------------------------------------------§7[]");
        }
        else
        {
          sender.sendMessage(this.getConfig().getString("prefix").replace("&", "§") + ' ' + ChatColor.RED + "You are not permitted to do this !");
        }
        return true;
      }
      if (args.length >= 1)
      {
        if (args[0].equalsIgnoreCase("list"))
        {
          if (args.length == 1)
          {
            if (sender.hasPermission("safechat.admin"))
            {
              sender.sendMessage(this.getConfig().getString("prefix").replace("&","§")	+ ' ' + ChatColor.RED + "These Words Are Not Allowed: " + ChatColor.GOLD + this.getConfig().getStringList("blacklist"));
            }
            else {
              sender.sendMessage(this.getConfig().getString("prefix").replace("&", "§") + ' ' + ChatColor.RED + "You are not permitted to do this !");
            }
            return true;
          }
          // Any arguments after "list" get this hint instead of the list.
          sender.sendMessage(this.getConfig().getString("prefix").replace("&", "§") + ' ' + ChatColor.RED + "Do /safechat for more info.");
          return true;
        }
        if (args[0].equalsIgnoreCase("reload")) {
          if (args.length == 1)
          {

            	if (sender.hasPermission("safechat.admin"))
            	{
            		// Re-reads config.yml from disk, so later getConfig calls see the edited
            		// blacklist.
            		this.reloadConfig();
            		sender.sendMessage(this.getConfig().getString("prefix").replace("&", "§") + ' ' + ChatColor.GOLD + "The Config Has Been Reloaded !");
            	}
                else {
                  sender.sendMessage(this.getConfig().getString("prefix").replace("&", "§") + ' ' + ChatColor.RED + "You are not permitted to do this !");
                }
            	return true;
          }
        		  sender.sendMessage(this.getConfig().getString("prefix").replace("&", "§") + ' ' + ChatColor.RED + "Do /safechat for more info.");
        		  return true;
              }
            }
      }
    // Returning false here makes Bukkit show the command's usage text for unknown subcommands.
    return false;
  }

}
