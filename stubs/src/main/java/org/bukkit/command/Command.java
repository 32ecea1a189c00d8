// Stand-in for Bukkit.
package org.bukkit.command;

public record Command(String name) {
    public String getName() {
        return name;
    }
}
