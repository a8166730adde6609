/*
 * Runs the plug-in end to end on the stub server: each test writes config.yml, feeds script lines
 * as standard input, captures all printed output and asserts that the expected lines appear
 * consecutively. Script lines are 'join NAME [op] [air]', a console '/command', or a player's name
 * followed by an action or a command.
 */
package brasaren.cf.advancefreeze;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

public class AdvanceFreezeTest {
  static final File CONFIG = new File("plugins/AdvanceFreeze/config.yml");
  /**
   * Short placeholder messages let the expectations show which key produced each line, so '[B] >G'
   * is God, with the '>' Prefix, sent to the player who hit a frozen one.
   */
  static final String C = "{Prefix: '>', Message: M, IP: I, God: G, Drop: D, Break: B, Place: P, Logout: 'kick %player%', Alert: 'Q %player%', Alert2: 'F %player%'}";

  /** Starts the server with this config.yml (none if null), types the lines and finds the printed ones. */
  static void run(String config, String lines, String printedLines) throws Exception {
    // Main.frozen is static and outlives each run in this JVM; clearing it stops one test's frozen
    // players leaking into the next.
    Main.frozen.clear();
    CONFIG.delete();
    if (config != null) {
      CONFIG.getParentFile().mkdirs();
      Files.write(CONFIG.toPath(), config.getBytes());
    }
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(lines.getBytes()));
    System.setOut(new PrintStream(printed));
    Server.main(new String[0]);
    System.setOut(out);
    // Collapses eight consecutive log lines, each a level tag followed by nine '?' or '!'
    // characters, into one BANNER line so the expectations stay short.
    String text = printed.toString().replaceAll("(\\[\\w+] [?!]{9}\n){8}", "BANNER\n");
    assertTrue(text, text.contains(printedLines + "\n"));
  }

  @Test
  public void enableSavesTheConfigWhoseEditsWin() throws Exception {
    run(null, "", "[INFO] [AdvanceFreeze] AdvanceFreeze is now enabled! Made by examplemaker");
    assertTrue(CONFIG.exists());
    // The file now holds only Prefix, yet the default frozen text still appears, so the jar's
    // config fills the other keys while the file's Prefix wins.
    run("Prefix: '>'", "join A\n/freeze A", "[A] >You are frozen! Do not log out.");
  }

  @Test
  public void freezeTogglesAndAlertsStaff() throws Exception {
    run(C, "join A op\njoin B air\n/freeze B\n/freeze B\n/freeze\n/freeze Z\nB /freeze A", "[CONSOLE] You Froze B\n[B] You have been frozen!\n"
        + "BANNER\n[B] >M\n[B] >I\n[A] >F B\n* B may fly: true\n[CONSOLE] You unfroze B\n[B] You are now unfrozen!\n* B may fly: false\n"
        + "[CONSOLE] Invaild arguments\n[CONSOLE] /Freeze [Player]\n[CONSOLE] Player not found\n[B] You do not have permission!\n[B] /freeze <player>");
  }

  @Test
  public void freezedListsTheFrozenInOrder() throws Exception {
    run(C, "join A\njoin B\n/freeze B\n/freeze A\n/freezed\nA /freezed",
        "[CONSOLE] The following players are currently frozen: [B, A]\n[A] You do not have permission!\n[A] /freezed");
  }

  @Test
  public void frozenPlayersAreHeldInPlace() throws Exception {
    run(C, "join A\njoin B air\njoin C\n/freeze B\n/freeze A\nA move\nB move\nC move",
        "BANNER\n[A] >M\n[A] >I\n* A move: stands at x=0.0\n* B move: stands at x=0.0\n* C move: stands at x=1.0");
  }

  @Test
  public void frozenPlayersCannotBeHurtOrAct() throws Exception {
    // Only hits on the frozen player and that player's own actions are cancelled; A attacking B
    // and unfrozen B dropping still go ahead.
    run(C, "join A\njoin B\n/freeze A\nB hit A\nA pickup\nA drop\nA break\nA place\nA hit B\nB drop", "[B] >G\n* B hit A: cancelled\n"
        + "* A pickup: cancelled\n[A] >D\n* A drop: cancelled\n[A] >B\n* A break: cancelled\n[A] >P\n* A place: cancelled\n* A hit B: went ahead\n"
        + "* B drop: went ahead");
  }

  @Test
  public void quittingWhileFrozenRunsLogoutAndAlertsStaff() throws Exception {
    // The stub server has no kick command, so 'Unknown command: kick B' proves the Logout line was
    // dispatched with %player% filled in; the last /freezed shows that quitting unfroze B.
    run(C, "join A op\njoin B\n/freeze B\nB quit\n/freezed",
        "* B flying: false\n[CONSOLE] Unknown command: kick B\n[A] >Q B\n* B quit: went ahead\n[CONSOLE] No one is currently frozen!");
  }

  @Test
  public void updateCheckLogsTheLatestVersionOrWhyItFailed() throws Exception {
    // A one-element array lets the handler serve whatever version the test sets between runs.
    String[] latest = {"9.9"};
    HttpServer site = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    site.createContext("/", e -> {
      e.sendResponseHeaders(200, 0);
      e.getResponseBody().write(latest[0].getBytes());
      e.close();
    });
    site.start();
    String url = "UpdateURL: http://localhost:" + site.getAddress().getPort();
    run(url, "", "[INFO] [AdvanceFreeze] Version 9.9 is out (running 1.0)");
    latest[0] = "1.0";
    run(url, "", "[INFO] [AdvanceFreeze] Up to date (1.0)");
    site.stop(0);
    // After stop the port refuses connections, so the check logs a warning and commands still
    // work.
    run(url, "/freezed", "[WARNING] [AdvanceFreeze] Update check failed: java.net.ConnectException: Connection refused\n[CONSOLE] No one is currently frozen!");
  }
}
