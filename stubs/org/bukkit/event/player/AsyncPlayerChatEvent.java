// Stand-in of the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public class AsyncPlayerChatEvent {
  CommandSender player;
  String message;
  boolean cancelled;

  public AsyncPlayerChatEvent(CommandSender player, String message) {
    this.player = player;
    this.message = message;
  }

  public String getMessage() { return message; }
  /**
   * Here this gives a CommandSender, not a Player as in Bukkit.
   */
  public CommandSender getPlayer() { return player; }
  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
