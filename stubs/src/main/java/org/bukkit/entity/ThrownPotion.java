// Stand-in for Bukkit's ThrownPotion.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;

public class ThrownPotion extends Projectile {
    private final Collection<PotionEffect> effects;

    public ThrownPotion(Collection<PotionEffect> effects) { this.effects = effects; }

    public Collection<PotionEffect> getEffects() { return effects; }
}
