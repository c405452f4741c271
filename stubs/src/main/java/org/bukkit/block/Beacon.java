// Stand-in for Bukkit's Beacon.
package org.bukkit.block;

public class Beacon extends BlockState {
}
