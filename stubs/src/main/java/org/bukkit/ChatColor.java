// Stand-in for Bukkit.
package org.bukkit;

public class ChatColor {
    public static final String RED = "\u00a7c", GREEN = "\u00a7a", DARK_GRAY = "\u00a78";

    public static String translateAlternateColorCodes(char alt, String text) {
        // Uppercase codes stay unchanged, unlike Bukkit.
        return text.replaceAll(alt + "(?=[0-9a-fk-or])", "\u00a7");
    }
}
