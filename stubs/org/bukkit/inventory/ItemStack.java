// Stand-in: a stack of one.
package org.bukkit.inventory;
import org.bukkit.*;
import org.bukkit.inventory.meta.*;
public class ItemStack {
	Material type;
	String name;
	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
	public int getAmount() { return type == Material.AIR ? 0 : 1; }
	public void setAmount(int amount) { if (amount < 1) type = Material.AIR; }
	public boolean setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); return true; }
	/**
	 * Bukkit gives null meta for AIR; this stub returns one whose name is null.
	 */
	public ItemMeta getItemMeta() {
		String[] copy = { name };
		return new ItemMeta() {
			public String getDisplayName() { return copy[0]; }
			public void setDisplayName(String name) { copy[0] = name; }
		};
	}
}
