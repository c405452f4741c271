/*
 * Keeps the in-memory registry of beacon locations and their effect settings, mirrored in
 * beacons.yml inside the plugin's data folder. The file is read once when the manager is built,
 * and each add or remove rewrites it whole through saveBeacons. Keys are block-aligned locations,
 * since saved coordinates are whole block numbers and lookups must compare equal to them.
 */
package dradera.aurabeacons;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.potion.PotionEffectType;

public class BeaconManager {

    private final AuraBeaconsPlugin plugin;
    /**
     * Keyed by Location equality, so callers must pass block locations (integer coordinates, zero
     * yaw and pitch) to find or remove an entry.
     */
    private final Map<Location, BeaconData> beacons;
    private final File dataFile;
    private final YamlConfiguration config;

    public BeaconManager(AuraBeaconsPlugin plugin) {
        this.plugin = plugin;
        this.beacons = new HashMap<>();
        this.dataFile = new File(plugin.getDataFolder(), "beacons.yml");
        this.config = new YamlConfiguration();
        
        loadBeacons();
    }

    /**
     * Does nothing if the block is not a beacon; an existing entry at the same location is
     * replaced, and the file is rewritten at once.
     */
    public void addBeacon(Location location, PotionEffectType effectType, int amplifier, int duration) {
        if (location.getBlock().getType() != Material.BEACON) return;
        
        BeaconData data = new BeaconData(effectType, amplifier, duration);
        beacons.put(location, data);
        saveBeacons();
    }

    /**
     * The file is rewritten even when no entry was present.
     */
    public void removeBeacon(Location location) {
        beacons.remove(location);
        saveBeacons();
    }

    public BeaconData getBeaconData(Location location) {
        return beacons.get(location);
    }

    /**
     * Returns a copy, so callers may iterate it while entries are removed.
     */
    public Map<Location, BeaconData> getAllBeacons() {
        return new HashMap<>(beacons);
    }

    /**
     * Builds a fresh configuration each time, so removed beacons vanish from the file; entries are
     * numbered from 0 upward in map iteration order, and loading ignores those numbers.
     */
    public void saveBeacons() {
        FileConfiguration config = new YamlConfiguration();
        
        int index = 0;
        for (Map.Entry<Location, BeaconData> entry : beacons.entrySet()) {
            Location loc = entry.getKey();
            BeaconData data = entry.getValue();
            
            String path = "beacons." + index;
            config.set(path + ".world", loc.getWorld().getName());
            config.set(path + ".x", loc.getBlockX());
            config.set(path + ".y", loc.getBlockY());
            config.set(path + ".z", loc.getBlockZ());
            config.set(path + ".effect", data.getEffectType().getName());
            config.set(path + ".amplifier", data.getAmplifier());
            config.set(path + ".duration", data.getDuration());
            index++;
        }
        
        try {
            // Creates the data folder on first save; a failed write is only logged, and the
            // in-memory data stays as it was.
            if (!dataFile.getParentFile().exists()) {
                dataFile.getParentFile().mkdirs();
            }
            config.save(dataFile);
        } catch (IOException e) {
            plugin.getLogger().severe("Failed to save beacon data: " + e.getMessage());
        }
    }

    private void loadBeacons() {
        if (!dataFile.exists()) return;
        
        FileConfiguration config = YamlConfiguration.loadConfiguration(dataFile);
        
        // A file without a beacons section leaves the registry empty.
        if (!config.contains("beacons")) return;
        
        for (String key : config.getConfigurationSection("beacons").getKeys(false)) {
            String path = "beacons." + key;
            
            String worldName = config.getString(path + ".world");
            int x = config.getInt(path + ".x");
            int y = config.getInt(path + ".y");
            int z = config.getInt(path + ".z");
            String effectName = config.getString(path + ".effect");
            int amplifier = config.getInt(path + ".amplifier");
            // Missing numeric keys read as 0.
            int duration = config.getInt(path + ".duration");
            
            // getWorld returns null for a world that is not loaded, which the check below rejects.
            Location location = new Location(plugin.getServer().getWorld(worldName), x, y, z);
            PotionEffectType effectType = PotionEffectType.getByName(effectName);
            
            // Entries with an unknown world or effect name, or whose block is no longer a beacon, are
            // skipped and disappear from the file on the next save.
            if (effectType != null && location.getWorld() != null && location.getBlock().getType() == Material.BEACON) {
                BeaconData data = new BeaconData(effectType, amplifier, duration);
                beacons.put(location, data);
            }
        }
        
        plugin.getLogger().info("Loaded " + beacons.size() + " beacons with effects.");
    }
}
