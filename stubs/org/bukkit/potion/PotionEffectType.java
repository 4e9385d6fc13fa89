// Stand-in (an enum here: the plug-in only reads these constants).
package org.bukkit.potion;
public enum PotionEffectType { REGENERATION, ABSORPTION, FIRE_RESISTANCE }
