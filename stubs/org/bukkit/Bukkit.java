// Stand-in of the Bukkit API and the Minecraft server.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
  static Bukkit server;
  List<Listener> listeners = new ArrayList<>();
  Map<String, Map<String, String>> commands;
  PrintStream out;
  JavaPlugin plugin;

  public Bukkit(File pluginsFolder, PrintStream out) throws Exception {
    server = this;
    this.out = out;
    Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    commands = (Map) yml.get("commands");
    plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
    plugin.init(yml, pluginsFolder);
    plugin.onEnable();
  }

  public static Bukkit getServer() { return server; }
  public Bukkit getPluginManager() { return this; }
  /**
   * The plugin argument is ignored here, while Bukkit ties the listener to that plugin.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

  public void type(String line) throws Exception {
    String name = line.split(" ")[0], text = line.substring(name.length()).trim();
    CommandSender sender = new CommandSender() {
      public void sendMessage(String message) { out.println(name + " " + message); }
      // This ignores the permission name and is true only for the sender named console, unlike
      // Bukkit, which checks the given node.
      public boolean hasPermission(String permission) { return name.equals("console"); }
    };
    if (text.startsWith("/")) {
      String[] words = text.substring(1).split(" ");
      Map<String, String> command = commands.get(words[0]);
      if (command == null) sender.sendMessage("Unknown command.");
      else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length)))
        sender.sendMessage(command.get("usage").replace("<command>", words[0]));
      return;
    }
    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(sender, text);
    for (Listener listener : listeners)
      for (var method : listener.getClass().getMethods())
        if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
    if (!event.isCancelled()) out.println("<" + name + "> " + text);
  }

  public static void main(String[] args) throws Exception {
    Bukkit server = new Bukkit(new File("plugins"), System.out);
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) server.type(in.nextLine());
    server.plugin.onDisable();
  }
}
