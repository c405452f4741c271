// Stand-in for Bukkit's server: two empty worlds, and time moved by tick().
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, World> worlds = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<Timer> timers = new ArrayList<>();
    private long ticks;

    private record Timer(Runnable task, long start, long period) {}

    public Server() {
        for (String name : List.of("world", "world_nether")) worlds.put(name, new World(name));
    }

    public World getWorld(String name) { return worlds.get(name); }
    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Bukkit schedules through getScheduler(), not Server; here tasks run only inside tick(),
     * first on the current tick plus delay, then every period ticks.
     */
    public void runTaskTimer(Runnable task, long delay, long period) {
        timers.add(new Timer(task, ticks + delay, period));
    }

    public void tick() {
        ticks++;
        for (Timer t : List.copyOf(timers)) {
            if (ticks >= t.start && (ticks - t.start) % t.period == 0) t.task.run();
        }
    }

    public JavaPlugin enablePlugin(File pluginsFolder) throws Exception {
        Map<String, String> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, yml.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = new Server().enablePlugin(new File("plugins"));
        System.in.transferTo(OutputStream.nullOutputStream());
        plugin.onDisable();
    }
}
