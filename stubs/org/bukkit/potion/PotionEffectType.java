// Stand-in; an enum here.
package org.bukkit.potion;
public enum PotionEffectType { REGENERATION, ABSORPTION, FIRE_RESISTANCE }
