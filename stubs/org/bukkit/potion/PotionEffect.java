// Stand-in.
package org.bukkit.potion;
public class PotionEffect {
	String text;
	/**
	 * Unlike Bukkit, this keeps only a string: REGENERATION, 100, 1 gives "REGENERATION 2, 100
	 * ticks".
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { text = type + " " + (amplifier + 1) + ", " + duration + " ticks"; }
	public String toString() { return text; }
}
