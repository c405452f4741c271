/*
 * Wires the plugin together on startup: one BeaconManager is built and shared by both event
 * listeners and the repeating effect task, and its beacon data is written to disk on shutdown.
 */
package dradera.aurabeacons;

import org.bukkit.plugin.java.JavaPlugin;

public class AuraBeaconsPlugin extends JavaPlugin {

    private BeaconManager beaconManager;

    @Override
    public void onEnable() {
        beaconManager = new BeaconManager(this);
        
        getServer().getPluginManager().registerEvents(new PotionThrowListener(beaconManager), this);
        getServer().getPluginManager().registerEvents(new BeaconBreakListener(beaconManager), this);
        
        // First run after 20 ticks, then every 20 ticks, which is one second at the normal tick
        // rate.
        new BeaconEffectTask(beaconManager).runTaskTimer(this, 20L, 20L);
        
        getLogger().info("AuraBeacons enabled!");
    }

    @Override
    public void onDisable() {
        // The manager is null if enabling stopped before it was assigned, leaving nothing to save.
        if (beaconManager != null) {
            beaconManager.saveBeacons();
        }
        getLogger().info("AuraBeacons disabled!");
    }

    public BeaconManager getBeaconManager() {
        return beaconManager;
    }
}
