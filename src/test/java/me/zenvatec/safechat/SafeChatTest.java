/*
 * Tests the SafeChat plugin end to end by typing lines into a stub server and comparing its
 * printed output. Each line is a sender name followed by chat text or a slash command. Replies are
 * printed after the sender's name, and only the sender named console holds permissions, so DENIED
 * is what any other sender sees when refused. Each test gets its own temporary plugins folder and
 * its own server.
 */
package me.zenvatec.safechat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.*;

public class SafeChatTest {
  static final String P = " §6[SafeChat] §c", DENIED = "alex" + P + "You are not permitted to do this !\n";
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  Bukkit server;

  String type(String... lines) throws Exception {
    // The server is built on first use so that a test can write config.yml before the plugin is
    // enabled, as enablingFillsMissingKeys does.
    if (server == null) server = new Bukkit(tmp.getRoot(), new PrintStream(out, true, "UTF-8"));
    out.reset();
    for (String line : lines) server.type(line);
    return out.toString("UTF-8");
  }

  Path config() { return tmp.getRoot().toPath().resolve("SafeChat/config.yml"); }

  @Test public void enablingFillsMissingKeys() throws Exception {
    Files.createDirectories(config().getParent());
    Files.writeString(config(), "prefix: P\n");
    type();
    // The written prefix must stay at the start, and a default key containing heck must be added
    // somewhere after it.
    assertTrue(Files.readString(config()).matches("prefix: P\n(?s).*heck.*"));
  }

  @Test public void chatFilter() throws Exception {
    assertEquals("<alex> hi\n", type("alex hi"));
    assertEquals("alex" + P + "darn is not allowed.\nalex" + P + "heck is not allowed.\n", type("alex darn it, heck"));
  }

  @Test public void helpOrUsage() throws Exception {
    assertTrue(type("console /safechat").contains("/safechat reload"));
    assertEquals(DENIED, type("alex /safechat"));
    assertEquals("console /safechat [list|reload]\n", type("console /safechat foo"));
  }

  @Test public void list() throws Exception {
    assertEquals("console" + P + "These Words Are Not Allowed: §6[darn, heck]\n", type("console /safechat list"));
    assertEquals(DENIED, type("alex /safechat list"));
    assertEquals("console" + P + "Do /safechat for more info.\n", type("console /safechat list all"));
  }

  @Test public void reload() throws Exception {
    type();
    // The type() call above has started the server, so the config file exists by now and can be
    // edited.
    Files.writeString(config(), Files.readString(config()).replace("heck", "gosh"));
    assertEquals(DENIED + "<alex> gosh\n", type("alex /safechat reload", "alex gosh"));
    // Only the console may reload; after that, gosh is blocked and no chat line is printed.
    assertFalse(type("console /safechat reload", "alex gosh").contains("<alex>"));
  }
}
