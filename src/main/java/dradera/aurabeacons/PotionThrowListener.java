/*
 * Turns a thrown potion that lands on a block into a beacon effect: onPotionHit reads the hit
 * block and the potion's effects, then passes the location, type, amplifier and duration to the
 * BeaconManager given at construction.
 */
package dradera.aurabeacons;

import org.bukkit.block.Block;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.potion.PotionEffect;

public class PotionThrowListener implements Listener {

    private final BeaconManager beaconManager;

    public PotionThrowListener(BeaconManager beaconManager) {
        this.beaconManager = beaconManager;
    }

    @EventHandler
    public void onPotionHit(ProjectileHitEvent event) {
        Block hitBlock = event.getHitBlock();
        // Projectiles that are not potions, hits with no block, and potions without effects return
        // early; the last check keeps next() from throwing.
        if (!(event.getEntity() instanceof ThrownPotion potion) || hitBlock == null || potion.getEffects().isEmpty()) {
            return;
        }
        
        // Only the potion's first effect is given; addBeacon ignores blocks that are no beacon.
        PotionEffect effect = potion.getEffects().iterator().next();
        beaconManager.addBeacon(hitBlock.getLocation(), effect.getType(), effect.getAmplifier(), effect.getDuration());
    }
}
