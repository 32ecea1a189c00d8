/*
 * Tests the Joineave plug-in on the stub server. The class deletes the saved config, enables the
 * plug-in once, then captures standard output, so each test feeds console lines through run and
 * compares the printed text. The server, its players and the config file are shared, so the config
 * written and PlaceholderAPI enabled by one test remain for any test that runs after it.
 */
package net.dallelix.joineave;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class JoineaveTest {
    private static final Path CONFIG = Path.of("plugins/Joineave/config.yml");
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static final Bukkit server = Bukkit.getPluginManager();
    private static boolean saved;

    @BeforeClass
    public static void enable() throws Exception {
        Files.deleteIfExists(CONFIG);
        server.enable("net.dallelix.joineave.Joineave");
        saved = Files.exists(CONFIG);
        // Output is swapped in only after enabling, so anything printed during enable is not
        // captured.
        System.setOut(new PrintStream(out));
    }

    private static String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString();
    }

    @Test
    public void startSavesDefaultConfig() {
        assertTrue(saved);
    }

    @Test
    public void reloadedMessagesWithAndWithoutPlaceholderAPI() throws Exception {
        Files.writeString(CONFIG, "join-message: '&a%player% %player_name%'\nleave-message: '&c%player% %player_name%'\nnopermsreload: '&b%player% %player_name%'");
        assertEquals("[Op] \u00a7aReloaded the config\n", run("Op op", "Op /joineave reload"));
        // Al is not op, so reload answers with the nopermsreload text, and %player_name% stays
        // literal while PlaceholderAPI is absent.
        assertEquals("\u00a7aAl %player_name%\n\u00a7cAl %player_name%\n[Al] \u00a7bAl %player_name%\n", run("Al join", "Al quit", "Al /joineave reload"));
        server.enable("me.clip.placeholderapi.PlaceholderAPI");
        assertEquals("\u00a7aAl Al\n\u00a7cAl Al\n[Al] \u00a7bAl Al\n", run("Al join", "Al quit", "Al /joineave reload"));
    }

    @Test
    public void helpListsCommands() throws Exception {
        assertEquals(run("Al /joineave"), run("Al /joineave help"));
        assertTrue(run("Al /joineave x").contains("valid command"));
    }
}
