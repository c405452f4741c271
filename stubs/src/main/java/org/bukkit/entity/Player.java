// Stand-in for Bukkit's Player: one effect kept per type, never wearing off.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.potion.*;

public class Player {
    private final Location location;
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

    public Player(Location location) { this.location = location; }
    public Location getLocation() { return location; }
    public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }

    public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
}
