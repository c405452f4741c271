/*
 * Drives the plugin through the stub server: each test enables it into a temporary plugins folder,
 * places beacons, sends potion hits and block breaks through the plugin manager, advances ticks by
 * hand, then checks the manager's map, players' effects and the saved beacons.yml.
 */
package dradera.aurabeacons;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.potion.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AuraBeaconsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server = new Server();
    private World world = server.getWorld("world");

    /**
     * Server.enablePlugin names the data folder after plugin.yml's name, which file() takes to be
     * AuraBeacons.
     */
    private AuraBeaconsPlugin enable() throws Exception {
        return (AuraBeaconsPlugin) server.enablePlugin(folder.getRoot());
    }

    private Block beacon(int x) {
        Block block = world.getBlockAt(x, 64, 0);
        block.setType(Material.BEACON);
        return block;
    }

    /**
     * Fills a (2n+1) by (2n+1) square of iron n blocks below the beacon, so n = 2 covers 5 by 5 at
     * y 62; getLocation returns a copy, so add never moves the block itself.
     */
    private void layer(Block beacon, int n) {
        for (int x = -n; x <= n; x++) {
            for (int z = -n; z <= n; z++) beacon.getLocation().add(x, -n, z).getBlock().setType(Material.IRON_BLOCK);
        }
    }

    /**
     * Each type becomes a 600-tick effect at amplifier 1; passing no types gives a potion without
     * effects.
     */
    private void throwPotion(Block block, PotionEffectType... types) throws Exception {
        List<PotionEffect> effects = Arrays.stream(types).map(t -> new PotionEffect(t, 600, 1, false, true, true)).toList();
        server.getPluginManager().callEvent(new ProjectileHitEvent(new ThrownPotion(effects), block));
    }

    /**
     * The stub hands back its map's values view, so effects added on later ticks show up in the
     * collection taken here.
     */
    private Collection<PotionEffect> effectsAt(World in, int x) {
        Player player = new Player(new Location(in, x, 64, 0));
        in.getPlayers().add(player);
        return player.getActivePotionEffects();
    }

    private Path file() {
        return folder.getRoot().toPath().resolve("AuraBeacons/beacons.yml");
    }

    private static void assertSpeed(BeaconData data) {
        assertEquals(List.of(PotionEffectType.SPEED, 1, 600), List.of(data.getEffectType(), data.getAmplifier(), data.getDuration()));
    }

    @Test
    public void potionGivesBeaconItsFirstEffect() throws Exception {
        BeaconManager manager = enable().getBeaconManager();
        Block beacon = beacon(0), iron = world.getBlockAt(5, 64, 0);
        iron.setType(Material.IRON_BLOCK);
        // Speed and poison on a beacon, poison on iron, and an empty potion on a second beacon:
        // only the first leaves an entry.
        throwPotion(beacon, PotionEffectType.SPEED, PotionEffectType.POISON);
        throwPotion(iron, PotionEffectType.POISON);
        throwPotion(beacon(10));
        assertSpeed(manager.getBeaconData(beacon.getLocation()));
        assertEquals(Set.of(beacon.getLocation()), manager.getAllBeacons().keySet());
        assertTrue(Files.readString(file()).contains("effect: SPEED"));
    }

    @Test
    public void auraReachesPlayersInRangeOfTheLargestCompleteLayer() throws Exception {
        enable();
        Block first = beacon(0), second = beacon(200);
        layer(first, 1);
        layer(second, 2);
        for (Block beacon : List.of(first, second, beacon(400))) throwPotion(beacon, PotionEffectType.SPEED);
        // The beacon with a 3 by 3 layer reaches 20 blocks but not 21; the one with only a 5 by 5
        // layer reaches 30 but not 31; the bare beacon and the other world get nothing.
        Collection<PotionEffect> near = effectsAt(world, 20), nearSecond = effectsAt(world, 230);
        List<Collection<PotionEffect>> none = List.of(effectsAt(world, 21), effectsAt(world, 231),
                effectsAt(world, 400), effectsAt(server.getWorld("world_nether"), 0));
        // Nothing is applied through tick 19; tick 20 gives speed at the thrown amplifier with a
        // 220-tick duration.
        for (int i = 0; i < 19; i++) server.tick();
        assertTrue(near.isEmpty());
        server.tick();
        PotionEffect given = near.iterator().next();
        assertEquals(List.of(PotionEffectType.SPEED, 1, 220), List.of(given.getType(), given.getAmplifier(), given.getDuration()));
        assertFalse(nearSecond.isEmpty());
        for (Collection<PotionEffect> effects : none) assertTrue(effects.isEmpty());
    }

    @Test
    public void brokenOrReplacedBeaconIsForgotten() throws Exception {
        BeaconManager manager = enable().getBeaconManager();
        Block broken = beacon(0), replaced = beacon(10), kept = beacon(20);
        throwPotion(broken, PotionEffectType.SPEED);
        throwPotion(replaced, PotionEffectType.POISON);
        throwPotion(kept, PotionEffectType.JUMP);
        // A break drops the beacon from the file at once, while the one turned to air goes only
        // after 20 ticks.
        server.getPluginManager().callEvent(new BlockBreakEvent(broken, null));
        assertFalse(Files.readString(file()).contains("SPEED"));
        replaced.setType(Material.AIR);
        for (int i = 0; i < 20; i++) server.tick();
        assertEquals(Set.of(kept.getLocation()), manager.getAllBeacons().keySet());
        assertFalse(Files.readString(file()).contains("POISON"));
    }

    @Test
    public void beaconsComeBackAfterRestart() throws Exception {
        AuraBeaconsPlugin plugin = enable();
        throwPotion(beacon(0), PotionEffectType.SPEED);
        throwPotion(beacon(10), PotionEffectType.POISON);
        throwPotion(beacon(20), PotionEffectType.JUMP);
        plugin.onDisable();
        // Poison becomes an unknown name and an entry in a missing world is appended; the new
        // server rebuilds blocks only at 0 and 10, so only the speed beacon should load.
        Files.writeString(file(), Files.readString(file()).replace("POISON", "UNKNOWN")
                + "  g:\n    world: gone\n    effect: SPEED\n");
        server = new Server();
        world = server.getWorld("world");
        Block back = beacon(0);
        beacon(10);
        BeaconManager manager = enable().getBeaconManager();
        assertEquals(Set.of(back.getLocation()), manager.getAllBeacons().keySet());
        assertSpeed(manager.getBeaconData(back.getLocation()));
    }
}
