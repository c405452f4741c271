// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent {
    private final Block block;

    /**
     * The player is dropped; Bukkit keeps it for getPlayer.
     */
    public BlockBreakEvent(Block block, Player player) { this.block = block; }

    public Block getBlock() { return block; }
}
