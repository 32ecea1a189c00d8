// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
    public Player player;
    /**
     * Bukkit's PlayerEvent has no message.
     */
    public String message;

    public Player getPlayer() {
        return player;
    }
}
