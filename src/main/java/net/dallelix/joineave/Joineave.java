/*
 * Runs the plugin's lifecycle and its /joineave command. Enabling writes the default config when
 * it is absent and registers a JoinLeaveListener bound to this plugin, and both lifecycle methods
 * log the server version. The command handler looks only at the first argument: none or help lists
 * the commands, reload rereads the config for holders of joineave.reload, and anyone else gets the
 * configured nopermsreload message.
 */
package net.dallelix.joineave;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Joineave extends JavaPlugin implements Listener, CommandExecutor {

    @Override
    public void onEnable() {
        getConfig().options().copyDefaults();
        // Writes the bundled config.yml only when no file exists yet, so edits to an existing file
        // survive restarts.
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new JoinLeaveListener(this), this);
        System.out.println("The plugin has started (JOINEAVE) with software:" + Bukkit.getVersion() + " and " + Bukkit.getBukkitVersion());
    }

    @Override
    public void onDisable() {
        System.out.println("The plugin has been disabled (JOINEAVE) with software:" + Bukkit.getVersion() + " and " + Bukkit.getBukkitVersion());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players, such as the console, get no reply.
        if (command.getName().equalsIgnoreCase("joineave") && sender instanceof Player) {
            Player p = (Player) sender;
            if (args.length == 0) {

                    p.sendMessage(ChatColor.RED + "List of commands:");
                    p.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.RED + "/joineave reload");
                    p.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.RED + "/joineave help");
                    p.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.RED + "/joineave");

            } else if (args[0].equalsIgnoreCase("reload")) {
                if (p.hasPermission("joineave.reload")) {
                    // This replaces the in-memory config, so later getConfig calls see the edited
                    // file.
                    reloadConfig();
                    p.sendMessage(ChatColor.GREEN + "Reloaded the config");
                } else if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
                    // Expand PlaceholderAPI placeholders only when that plugin is installed
                    String nopermission = this.getConfig().getString("nopermsreload");
                    nopermission = PlaceholderAPI.setPlaceholders(p, nopermission);
                    // PlaceholderAPI placeholders are expanded first, then %player% becomes the
                    // display name, then & codes become colors, so "&cNo access" shows "No access"
                    // in red.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission.replace("%player%", p.getDisplayName())));

                } else{
                    String nopermission = this.getConfig().getString("nopermsreload");
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission.replace("%player%", p.getDisplayName())));

                }
            } else if (args[0].equalsIgnoreCase("help")) {

                    p.sendMessage(ChatColor.RED + "List of commands:");
                    p.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.RED + "/joineave reload");
                    p.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.RED + "/joineave help");
                    p.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.RED + "/joineave");

            } else {
                p.sendMessage(ChatColor.RED + "Please enter a valid command, view the list of them using /joineave help");
            }
        }

        // Returning true for every input keeps Bukkit from printing the command's usage text.
        return true;
    }
}
