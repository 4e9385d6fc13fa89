/*
 * Handles the get and reload subcommands of the plugin's command and completes its first argument.
 * onCommand rejects a missing or unknown subcommand, then checks the permission named after it,
 * then either reloads the config or, for a player only, gives a totem with the configured display
 * name; both methods share SUB_COMMANDS.
 */
package com.aldara.commands;

import com.aldara.VicariousTotem;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainCommand implements CommandExecutor, TabCompleter {

    /**
     * Matched with equals, so case counts: "Get" counts as unknown and onCommand returns false.
     */
    private static final List<String> SUB_COMMANDS = Arrays.asList("get", "reload");
    private final VicariousTotem plugin;

    public MainCommand(VicariousTotem plugin) {
        this.plugin = plugin;
    }


    // 处理 get 和 reload 子命令，其他返回 false 显示用法
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0 || !SUB_COMMANDS.contains(args[0])) {
            return false;
        }

        // Checked before the sender type, so a console without vicarioustotem.get gets
        // NO_PERMISSION rather than ONLY_PLAYER.
        if (!sender.hasPermission("vicarioustotem." + args[0])) {
            sender.sendMessage(plugin.NO_PERMISSION);
        } else if (args[0].equals("reload")) {
            plugin.loadConfig();
            sender.sendMessage(plugin.RELOAD_SUCCESS);
        } else if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.ONLY_PLAYER);
        } else {
            // plugin.version true picks TOTEM_OF_UNDYING and false picks TOTEM; Material.valueOf
            // throws IllegalArgumentException for a name that is not a constant.
            ItemStack totem = new ItemStack(Material.valueOf(plugin.version ? "TOTEM_OF_UNDYING" : "TOTEM"));
            ItemMeta meta = totem.getItemMeta();
            meta.setDisplayName(plugin.VICARIOUS_TOTEM_NAME);
            totem.setItemMeta(meta);
            ((Player) sender).getInventory().addItem(totem);
            sender.sendMessage(plugin.GET_SUCCESS);
        }
        // Every handled case returns true, a denied permission included, so no usage is shown.
        return true;
    }

    // 补全第一个参数
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Only with exactly one argument are subcommands kept that start with it: "r" gives
        // [reload] and "" gives both. Any other count, e.g. ["get", ""], gives an empty list.
        return SUB_COMMANDS.stream().filter(subCommand -> args.length == 1 && subCommand.startsWith(args[0])).collect(Collectors.toList());
    }
}
