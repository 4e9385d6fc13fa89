// Stand-in for the server: entities on one road at x; a player is its own world and inventory.
package org.bukkit;
import java.lang.reflect.*;
import java.util.*;
import java.util.stream.Collectors;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
public final class Bukkit {
	public static String version = "1.20.4";
	static List<Listener> listeners = new ArrayList<>();
	static Map<String, PluginCommand> commands = new HashMap<>();
	static List<Entity> entities = new ArrayList<>();
	public static String getBukkitVersion() { return version; }
	public static PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }
	/**
	 * Unlike Bukkit, which gives null for a command not declared by a plugin, any name yields a
	 * command here.
	 */
	public static PluginCommand getPluginCommand(String name) { return commands.computeIfAbsent(name, n -> new PluginCommand()); }
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		return getPluginCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public static Player player(String name, double x, boolean op) { return spawn(name, x, op, Player.class, PlayerInventory.class, World.class); }
	public static LivingEntity zombie(double x) { return spawn("ZOMBIE", x, false, LivingEntity.class); }
	public static CommandSender console() { return spawn("CONSOLE", 0, true, CommandSender.class); }
	static <T> T spawn(String name, double x, boolean op, Class<?>... kinds) {
		double[] health = { 20 };
		ItemStack[] hand = { new ItemStack(Material.AIR) };
		Object self = Proxy.newProxyInstance(kinds[0].getClassLoader(), kinds, (proxy, m, a) -> {
			switch (m.getName()) {
			case "toString": return name;
			case "hasPermission": return op;
			case "getType": return proxy instanceof Player ? EntityType.PLAYER : EntityType.ZOMBIE;
			case "getHealth": return health[0];
			case "getLocation": return new Location(x);
			case "getItemInOffHand": return hand[0];
			case "getWorld": case "getInventory": return proxy;
			case "addItem": hand[0] = ((ItemStack[]) a[0])[0]; return null;
			case "getNearbyEntities":
				// Only the first argument is used, as a distance along x; Bukkit takes a box with
				// x, y and z half-sizes.
				return entities.stream().filter(e -> e != proxy && e.getLocation().distance(new Location(x)) <= (double) a[0]).collect(Collectors.toList());
			case "setHealth":
				if ((health[0] = (double) a[0]) <= 0 && entities.removeIf(e -> e == proxy)) System.out.println(name + " died");
				return null;
			case "damage":
				EntityDamageEvent event = a.length > 1 ? new EntityDamageByEntityEvent((Entity) a[1], (Entity) proxy, (double) a[0])
						: new EntityDamageEvent((Entity) proxy, (double) a[0]);
				for (Listener listener : listeners)
					for (Method handler : listener.getClass().getMethods())
						if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) handler.invoke(listener, event);
				// Health drops by the raw event damage, without a server's armour reduction.
				if (!event.isCancelled()) ((LivingEntity) proxy).setHealth(Math.max(0, health[0] - event.getFinalDamage()));
				return null;
			default:
				System.out.println(name + " " + m.getName() + ": " + a[a[0] instanceof Location ? 1 : 0]);
				return true;
			}
		});
		if (self instanceof Entity) entities.add((Entity) self);
		return (T) self;
	}
}
