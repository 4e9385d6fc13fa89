// Stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.Entity;
public class EntityDamageEvent {
	Entity entity;
	double damage;
	boolean cancelled;
	public EntityDamageEvent(Entity entity, double damage) { this.entity = entity; this.damage = damage; }
	public Entity getEntity() { return entity; }
	/**
	 * No modifiers: final damage equals the raw damage.
	 */
	public double getFinalDamage() { return damage; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
