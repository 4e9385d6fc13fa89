// Stand-in.
package org.bukkit.entity;
import java.util.List;
import org.bukkit.*;
public interface Entity {
	Location getLocation();
	EntityType getType();
	World getWorld();
	List<Entity> getNearbyEntities(double x, double y, double z);
}
