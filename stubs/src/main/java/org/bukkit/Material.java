// Stand-in for Bukkit's Material: the types the plugin names.
package org.bukkit;

public enum Material {
    AIR, BEACON, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK, EMERALD_BLOCK, NETHERITE_BLOCK
}
