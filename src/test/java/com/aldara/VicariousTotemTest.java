/*
 * Drives the plugin through the stub server. The static block deletes any config file left on
 * disk, then calls onEnable once. Both tests share that plugin and the stub's global entity list.
 */
package com.aldara;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.Test;

public class VicariousTotemTest {

    private static final VicariousTotem plugin = new VicariousTotem();
    private static final File config = new File("plugins/VicariousTotem/config.yml");

    static {
        config.delete();
        plugin.onEnable();
    }

    @Test
    public void commands() throws Exception {
        // Guest lacks permission and the console is not a player, so neither get adds a totem. The
        // stub's addItem fills the off hand, which keeps its unnamed AIR stack.
        Player guest = player("Guest", 0, false);
        dispatchCommand(guest, "vicarioustotem get");
        dispatchCommand(console(), "vicarioustotem get");
        assertEquals(null, guest.getInventory().getItemInOffHand().getItemMeta().getDisplayName());
        assertEquals(false, dispatchCommand(guest, "vicarioustotem"));
        assertEquals("[reload]", getPluginCommand("vicarioustotem").tabComplete(guest, "", new String[] {"r"}).toString());
        assertEquals("[]", getPluginCommand("vicarioustotem").tabComplete(guest, "", new String[] {"get", ""}).toString());
        // The file is read back by reload, and it is deleted at the end so later runs start
        // without it.
        Files.write(config.toPath(), "Totem-Name: New".getBytes());
        dispatchCommand(console(), "vicarioustotem reload");
        assertEquals("New", plugin.VICARIOUS_TOTEM_NAME);
        config.delete();
    }

    @Test
    public void vicariousDeath() {
        Player holder = player("Holder", 100, true);
        // Attacker, near and far stand 1, 3 and 4 blocks from the holder at x 100, and each starts
        // with 20 health.
        LivingEntity attacker = zombie(101), far = zombie(96), near = zombie(103);
        dispatchCommand(holder, "vicarioustotem get");
        holder.damage(30, attacker);
        dispatchCommand(holder, "vicarioustotem get");
        holder.damage(30);
        // A delta of 0 demands exact equality of the health sums.
        assertEquals(0, attacker.getHealth() + near.getHealth(), 0);
        assertEquals(40, far.getHealth() + holder.getHealth(), 0);
        holder.damage(30);
        assertEquals(0, holder.getHealth(), 0);
    }
}
