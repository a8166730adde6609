// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
  /**
   * Only four colors; Bukkit defines many more.
   */
  DARK_RED('4'), GREEN('a'), AQUA('b'), RED('c');

  final char code;

  ChatColor(char code) { this.code = code; }

  public String toString() { return "\u00a7" + code; }

  public static String translateAlternateColorCodes(char altColorChar, String text) {
    return text.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?=[0-9A-FK-ORXa-fk-orx])", "\u00a7");
  }
}
