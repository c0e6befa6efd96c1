// Stand-in of the Bukkit API.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
  Map<String, Object> yml;

  /**
   * Built from a parsed map; Bukkit's reads the plugin.yml stream.
   */
  public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }
  public String getName() { return (String) yml.get("name"); }
  public String getVersion() { return String.valueOf(yml.get("version")); }
}
