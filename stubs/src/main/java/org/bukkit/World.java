// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Player> players = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    public List<Player> getPlayers() { return players; }

    public Block getBlockAt(int x, int y, int z) {
        // Unlike Bukkit, blocks start as AIR, with no terrain.
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z));
    }
}
