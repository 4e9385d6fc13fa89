// Stand-in.
package org.bukkit.inventory;
import java.util.HashMap;
public interface PlayerInventory {
	ItemStack getItemInOffHand();
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
