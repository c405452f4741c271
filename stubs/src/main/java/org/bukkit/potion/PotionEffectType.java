// Stand-in for Bukkit's PotionEffectType: a fixed handful.
package org.bukkit.potion;

import java.util.*;

public class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED"), JUMP = new PotionEffectType("JUMP"),
            REGENERATION = new PotionEffectType("REGENERATION"), NIGHT_VISION = new PotionEffectType("NIGHT_VISION"),
            POISON = new PotionEffectType("POISON");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getName() { return name; }
    /**
     * The lookup matches exact case only, while Bukkit lowercases the name first, so any case
     * matches.
     */
    public static PotionEffectType getByName(String name) { return BY_NAME.get(name); }
}
