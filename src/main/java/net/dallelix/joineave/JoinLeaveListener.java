/*
 * Replaces the server's join and quit broadcasts with templates from the config keys
 * "join-message" and "leave-message". Each handler reads its template on every event, expands
 * PlaceholderAPI placeholders if that plugin is loaded, substitutes %player%, then translates '&'
 * color codes.
 */
package net.dallelix.joineave;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeaveListener implements Listener {
    private Joineave instance;
    public JoinLeaveListener(Joineave instance) {
        this.instance = instance;
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // The presence check runs per event, and PlaceholderAPI is called only inside this branch.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            Player player = e.getPlayer();
            String  leavemessage = instance.getConfig().getString("leave-message");
            leavemessage = PlaceholderAPI.setPlaceholders(player, leavemessage);
            // Colors are translated last, over the whole string, so '&' codes from placeholders or
            // the display name also apply; "&e%player% left" with name Steve becomes a yellow
            // "Steve left".
            e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', leavemessage.replace("%player%", player.getDisplayName()))
            );
        } else {
            Player player = e.getPlayer();
            String  leavemessage = instance.getConfig().getString("leave-message");
            // Without PlaceholderAPI, tokens other than %player% stay literal.
            e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', leavemessage.replace("%player%", player.getDisplayName()))
            );
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            Player player = e.getPlayer();
            String  joinmessage = instance.getConfig().getString("join-message");
            joinmessage = PlaceholderAPI.setPlaceholders(player, joinmessage);
            e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', joinmessage.replace("%player%", player.getDisplayName()))
            );
        } else {
                Player player = e.getPlayer();
                String  joinmessage = instance.getConfig().getString("join-message");
                // If "join-message" is absent with no default, getString yields null and replace
                // throws NullPointerException.
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', joinmessage.replace("%player%", player.getDisplayName()))
                );
        }
        }
    }
