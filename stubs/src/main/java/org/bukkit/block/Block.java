// Stand-in for Bukkit's Block: AIR until set.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) { location = new Location(world, x, y, z); }

    public Material getType() { return type; }
    /**
     * Only stores; Bukkit also applies block physics.
     */
    public void setType(Material type) { this.type = type; }
    public Location getLocation() { return location.clone(); }
}
