// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
  PluginDescriptionFile description;
  File configFile;
  Map<String, Object> defaults, config;

  public void init(Map<String, Object> yml, File pluginsFolder) {
    description = new PluginDescriptionFile(yml);
    configFile = new File(pluginsFolder, description.getName() + "/config.yml");
    reloadConfig();
  }

  public void reloadConfig() {
    defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
    config = new LinkedHashMap<>();
    try {
      if (configFile.exists()) config.putAll(new Yaml().load(Files.readString(configFile.toPath())));
    } catch (Exception e) { throw new RuntimeException(e); }
  }

  public void saveConfig() {
    configFile.getParentFile().mkdirs();
    try {
      Files.writeString(configFile.toPath(), new Yaml().dump(config));
    } catch (Exception e) { throw new RuntimeException(e); }
  }

  public PluginDescriptionFile getDescription() { return description; }
  public JavaPlugin getConfig() { return this; }
  public JavaPlugin options() { return this; }
  public void copyDefaults(boolean copy) { if (copy) defaults.forEach(config::putIfAbsent); }
  /**
   * Paths are looked up only as top-level keys, and a value that is not text throws here, while
   * Bukkit splits paths at dots and turns values into text.
   */
  public String getString(String path) { return (String) config.getOrDefault(path, defaults.get(path)); }
  public List<String> getStringList(String path) { return (List<String>) config.getOrDefault(path, defaults.get(path)); }
  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
