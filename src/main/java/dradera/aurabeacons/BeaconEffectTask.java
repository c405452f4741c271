/*
 * Applies each registered beacon's potion effect, once per scheduler run, to players in its world
 * within a radius set by its pyramid. The manager's snapshot is walked, and entries whose block is
 * no longer a beacon are removed. For the rest, the pyramid level is measured block by block below
 * the beacon and mapped to a range before players are checked.
 */
package dradera.aurabeacons;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

public class BeaconEffectTask extends BukkitRunnable {

    private final BeaconManager beaconManager;

    public BeaconEffectTask(BeaconManager beaconManager) {
        this.beaconManager = beaconManager;
    }

    @Override
    public void run() {
        // A copy of the map, so removing entries inside the loop does not disturb the iteration.
        Map<Location, BeaconData> beacons = beaconManager.getAllBeacons();
        
        for (Map.Entry<Location, BeaconData> entry : beacons.entrySet()) {
            Location location = entry.getKey();
            BeaconData data = entry.getValue();
            
            if (location.getBlock().getType() != Material.BEACON) {
                beaconManager.removeBeacon(location);
                continue;
            }
            
            int level = getBeaconLevel(location);
            int range = getBeaconRange(level);
            
            if (level == 0) {
                continue;
            }
            
            for (Player player : location.getWorld().getPlayers()) {
                if (player.getLocation().distance(location) <= range) {
                    // 220 ticks outlasts the 20-tick repeat period, so the effect is renewed
                    // before it runs out while the player stays in range; the three flags set
                    // ambient, particles and icon.
                    PotionEffect effect = new PotionEffect(
                        data.getEffectType(),
                        220,
                        data.getAmplifier(),
                        true,
                        true,
                        true
                    );
                    player.addPotionEffect(effect);
                }
            }
        }
    }

    /**
     * Tests layers 1 to 4 separately and keeps the last one that passes; with only layers 1 and 2
     * complete, the result is 2.
     */
    private int getBeaconLevel(Location location) {
        int level = 0;
        
        if (checkPyramidLevel(location, 1)) level = 1;
        if (checkPyramidLevel(location, 2)) level = 2;
        if (checkPyramidLevel(location, 3)) level = 3;
        if (checkPyramidLevel(location, 4)) level = 4;
        
        return level;
    }

    /**
     * The layer sits level blocks below the beacon and is a square of side 2*level+1, so 9 blocks
     * for level 1 and 81 for level 4; a single non-base block fails it.
     */
    private boolean checkPyramidLevel(Location beaconLocation, int level) {
        for (int x = -level; x <= level; x++) {
            for (int z = -level; z <= level; z++) {
                Location checkLoc = beaconLocation.clone().add(x, -level, z);
                Material material = checkLoc.getBlock().getType();
                
                if (!isValidBeaconBase(material)) {
                    return false;
                }
            }
        }
        
        return true;
    }

    private boolean isValidBeaconBase(Material material) {
        return material == Material.IRON_BLOCK ||
               material == Material.GOLD_BLOCK ||
               material == Material.DIAMOND_BLOCK ||
               material == Material.EMERALD_BLOCK ||
               material == Material.NETHERITE_BLOCK;
    }

    /**
     * Ten blocks per level plus ten, so level 3 gives 40; level 0 gives 0, and run skips that
     * beacon.
     */
    private int getBeaconRange(int level) {
        switch (level) {
            case 1: return 20;
            case 2: return 30;
            case 3: return 40;
            case 4: return 50;
            default: return 0;
        }
    }
}
