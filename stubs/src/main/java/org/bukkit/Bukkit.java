// Stand-in for Bukkit: the server, its own plug-in manager, with a console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Bukkit server = new Bukkit();
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    /**
     * Returns the server itself, whereas Bukkit's getPluginManager returns a separate
     * PluginManager.
     */
    public static Bukkit getPluginManager() {
        return server;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static String getBukkitVersion() {
        return "stand-in";
    }

    public static void main(String[] args) throws Exception {
        for (String plugin : args) {
            server.enable(plugin);
        }
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.console(console.nextLine());
        }
        server.plugins.values().forEach(JavaPlugin::onDisable);
    }

    public void enable(String className) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(className).getConstructor().newInstance();
        plugins.put(plugin.getClass().getSimpleName(), plugin);
        plugin.onEnable();
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * The plug-in argument is ignored, whereas Bukkit ties each registered listener to its
     * plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void console(String line) throws Exception {
        String[] words = line.split(" ");
        Player player = players.computeIfAbsent(words[0], Player::new);
        if (words[1].equals("op")) {
            player.op = true;
        } else if (words[1].startsWith("/")) {
            Command command = new Command(words[1].substring(1));
            // Every executor plug-in gets every command; Bukkit routes a command only to the
            // plug-in that declares it.
            for (JavaPlugin plugin : plugins.values()) {
                if (plugin instanceof CommandExecutor executor) {
                    executor.onCommand(player, command, command.getName(), Arrays.copyOfRange(words, 2, words.length));
                }
            }
        } else {
            PlayerEvent event = words[1].equals("join") ? new PlayerJoinEvent() : new PlayerQuitEvent();
            event.player = player;
            for (Listener listener : listeners) {
                for (var method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                        method.invoke(listener, event);
                    }
                }
            }
            System.out.println(event.message);
        }
    }
}
