// Stand-in.
package org.bukkit.entity;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;
public interface Player extends LivingEntity, CommandSender {
	PlayerInventory getInventory();
	void playSound(Location location, Sound sound, float volume, float pitch);
}
