// Stand-in of the Bukkit API.
package org.bukkit;

public enum ChatColor {
  /**
   * Only RED and GOLD exist here; Bukkit has many more.
   */
  RED, GOLD;

  public String toString() { return this == RED ? "§c" : "§6"; }
}
