/*
 * Stops a player's lethal damage when a specially named totem is in the off hand and kills another
 * living entity instead. A living damager dies. For any other damage, the nearest non-player
 * living entity within 5 blocks dies. Only when a victim was killed is one totem taken from the
 * off-hand stack, the rescue effects played, and the damage event cancelled. The totem display
 * name and the version flag come from the shared plugin object.
 */
package com.aldara.listeners;

import com.aldara.VicariousTotem;

import java.util.Comparator;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MainListener implements Listener {

    private final VicariousTotem plugin;

    public MainListener(VicariousTotem plugin) {
        this.plugin = plugin;
    }


    // 玩家受到致命伤害时，用替死图腾把死亡转移给攻击者或附近的生物
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDamage(EntityDamageEvent event) {
        // Returning on already-cancelled events means this handler only acts on damage that would
        // really apply.
        if (!(event.getEntity() instanceof Player) || event.isCancelled()) {
            return;
        }

        Player damagedPlayer = (Player) event.getEntity();
        // The final damage is used because it already includes reductions such as armor, so the
        // lethal check matches what the player would actually lose.
        double finalDamage = event.getFinalDamage();

        // 检查玩家生命值并判断是否启用替死图腾
        if (damagedPlayer.getHealth() - finalDamage <= 0 && hasVicariousTotem(damagedPlayer)) {
            boolean shouldTriggerTotem = false;
            // A damager that is not a LivingEntity, such as a non-living entity, falls through to
            // the nearest-entity search below.
            if (event instanceof EntityDamageByEntityEvent) {
                Entity damager = ((EntityDamageByEntityEvent) event).getDamager();
                if (damager instanceof Player) {
                    Player attacker = (Player) damager;
                    attacker.setHealth(0); // 触发死亡
                    shouldTriggerTotem = true;
                } else if (damager instanceof LivingEntity) {
                    LivingEntity attacker = (LivingEntity) damager;
                    attacker.setHealth(0); // 触发死亡
                    shouldTriggerTotem = true;
                } else {
                    LivingEntity nearestEntity = getNearestLivingEntity(damagedPlayer);
                    if (nearestEntity != null) {
                        nearestEntity.setHealth(0); // 触发死亡
                        shouldTriggerTotem = true;
                    }
                }
            } else {
                LivingEntity nearestEntity = getNearestLivingEntity(damagedPlayer);
                if (nearestEntity != null) {
                    // 触发死亡
                    nearestEntity.setHealth(0);
                    shouldTriggerTotem = true;
                }
            }

            // If no entity was found to die, the event stays uncancelled and the totem is kept, so
            // the player takes the damage as usual.
            if (shouldTriggerTotem) {
                consumeVicariousTotem(damagedPlayer);
                triggerTotemEffect(damagedPlayer);
                // 取消原始伤害，保护玩家
                event.setCancelled(true);
            }
        }
    }

    // 检查玩家副手是否有替死图腾
    private boolean hasVicariousTotem(Player player) {
        ItemStack item = player.getInventory().getItemInOffHand();
        // The material is looked up by name at runtime, because the totem is called
        // TOTEM_OF_UNDYING from 1.13 and TOTEM before. The display name must exactly equal the
        // configured name after the "&" to "§" conversion.
        if (plugin.version) {
            if (item != null && item.getType() == Material.valueOf("TOTEM_OF_UNDYING") && item.getItemMeta() != null && plugin.VICARIOUS_TOTEM_NAME.equals(item.getItemMeta().getDisplayName())) {
                return true;
            }
        } else {
            if (item != null && item.getType() == Material.valueOf("TOTEM") && item.getItemMeta() != null && plugin.VICARIOUS_TOTEM_NAME.equals(item.getItemMeta().getDisplayName())) {
                return true;
            }
        }

        return false;
    }

    // 消耗替死图腾
    private void consumeVicariousTotem(Player player) {
        ItemStack item = player.getInventory().getItemInOffHand();
        if (plugin.version) {
            if (item != null && item.getType() == Material.valueOf("TOTEM_OF_UNDYING") && item.getItemMeta() != null && plugin.VICARIOUS_TOTEM_NAME.equals(item.getItemMeta().getDisplayName())) {
                // A stack of 1 becomes 0, which empties the off-hand slot.
                item.setAmount(item.getAmount() - 1);
            }
        } else {
            if (item != null && item.getType() == Material.valueOf("TOTEM") && item.getItemMeta() != null && plugin.VICARIOUS_TOTEM_NAME.equals(item.getItemMeta().getDisplayName())) {
                item.setAmount(item.getAmount() - 1);
            }
        }
    }

    // 触发替死图腾效果
    private void triggerTotemEffect(Player player) {
        // 给予玩家好处效果
        player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 900, 1));
        // Durations are in ticks: 900 ticks is 45 seconds of Regeneration II, 100 ticks is 5
        // seconds of Absorption II, and 800 ticks is 40 seconds of Fire Resistance I.
        player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 100, 1));
        player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 800, 0));
        // 播放图腾效果
        player.getWorld().spawnParticle(Particle.TOTEM, player.getLocation(), 100);
        player.playSound(player.getLocation(), Sound.ITEM_TOTEM_USE, 1.0f, 1.0f);
    }

    // 获取玩家周围最近的非玩家生物
    private LivingEntity getNearestLivingEntity(Player player) {
        // The search box reaches 5 blocks each way, and the closest match is chosen by
        // straight-line distance. The result is null when no non-player living entity is in range.
        return player.getNearbyEntities(5, 5, 5).stream()
                .filter(entity -> (entity instanceof LivingEntity) && entity.getType() != EntityType.PLAYER)
                .map(entity -> (LivingEntity) entity)
                .min(Comparator.comparingDouble(entity -> entity.getLocation().distance(player.getLocation())))
                .orElse(null);
    }
}
