// Stand-in for Bukkit, with a plug-in's config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.HashMap;
import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    /**
     * The folder is named by the class, whereas Bukkit uses the plugin.yml name.
     */
    private final Path file = Path.of("plugins", getClass().getSimpleName(), "config.yml");
    private Config config;

    public void onEnable() {}

    public void onDisable() {}

    public Bukkit getServer() {
        return Bukkit.getPluginManager();
    }

    public Config getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        Yaml yaml = new Yaml();
        config = new Config();
        config.putAll(yaml.load(getClass().getResourceAsStream("/config.yml")));
        try {
            config.putAll(yaml.load(Files.readString(file)));
        } catch (IOException e) {
            // none saved
        }
    }

    public static class Config extends HashMap<String, Object> {
        public Config options() {
            return this;
        }

        /**
         * Does nothing here; Bukkit's copyDefaults(true) makes saving include missing defaults.
         */
        public void copyDefaults() {}

        public String getString(String path) {
            return (String) get(path);
        }
    }
}
