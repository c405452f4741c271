/*
 * Drops a beacon's stored effect when a beacon block is broken, so the effect task stops applying
 * it.
 */
package dradera.aurabeacons;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BeaconBreakListener implements Listener {

    private final BeaconManager beaconManager;

    public BeaconBreakListener(BeaconManager beaconManager) {
        this.beaconManager = beaconManager;
    }

    @EventHandler
    public void onBeaconBreak(BlockBreakEvent event) {
        if (event.getBlock().getType() == Material.BEACON) {
            // The block's location is block-aligned, matching the keys the manager stores and
            // loads.
            beaconManager.removeBeacon(event.getBlock().getLocation());
        }
    }
}
