// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    public boolean op;

    public Player(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    public void sendMessage(String text) {
        System.out.println("[" + name + "] " + text);
    }

    /**
     * Ignores which permission is asked; Bukkit checks the granted ones.
     */
    public boolean hasPermission(String permission) {
        return op;
    }
}
