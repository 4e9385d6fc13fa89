/*
 * Loads the plugin's message texts from the config and records whether the server is at least
 * version 1.13. It also hooks up the damage listener and the "vicarioustotem" command when the
 * plugin is enabled. MainListener reads the totem name and the version flag from this object, and
 * loadConfig refills the message fields when it is called again.
 */
package com.aldara;

import com.aldara.commands.MainCommand;
import com.aldara.listeners.MainListener;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class VicariousTotem extends JavaPlugin implements Listener {

    /**
     * Each message field holds a config text in which every "&" has been turned into "§", so it
     * can be compared to or shown as Minecraft formatted text.
     */
    public String VICARIOUS_TOTEM_NAME;
    public String GET_SUCCESS;
    public String ONLY_PLAYER;
    public String NO_PERMISSION;
    public String RELOAD_SUCCESS;
    /**
     * True when the server is 1.13 or newer; the listener uses it to choose which totem material
     * name to look up.
     */
    public boolean version = false;


    @Override
    public void onEnable() {
        // 保存默认配置文件
        saveDefaultConfig();  // 如果文件不存在，复制默认配置到插件目录
        // Runs after saveDefaultConfig so that a fresh install reads the copied default file
        // rather than an empty config.
        loadConfig();

        version = isVersionAtLeast("1.13");

        Bukkit.getPluginManager().registerEvents(new MainListener(this), this);
        // requireNonNull throws at enable time if the command is missing from the plugin
        // description. The executor and the tab completer are two separate MainCommand instances.
        Objects.requireNonNull(getCommand("vicarioustotem")).setExecutor(new MainCommand(this));
        Objects.requireNonNull(getCommand("vicarioustotem")).setTabCompleter(new MainCommand(this));
    }


    // 重载配置文件的方法
    public void loadConfig() {
        // 重新加载配置文件
        reloadConfig();

        // 读取配置文件中的数据，使用默认值作为备份
        VICARIOUS_TOTEM_NAME = getConfig().getString("Totem-Name", "&6替死图腾").replace("&", "§");
        GET_SUCCESS = getConfig().getString("Get-Success", "&a成功获得了一个替死图腾").replace("&", "§");
        ONLY_PLAYER = getConfig().getString("No-Console", "&c该指令只能由玩家执行").replace("&", "§");
        NO_PERMISSION = getConfig().getString("No-Permission", "&c你没有使用该命令的权限").replace("&", "§");
        RELOAD_SUCCESS = getConfig().getString("Reload-Success", "&a插件重载完成").replace("&", "§");
    }

    /**
     * Compares only the major and minor parts. For example, "1.12.2-R0.1-SNAPSHOT" against "1.13"
     * becomes 1 == 1 with 12 < 13, so the result is false. Both strings need at least two numeric
     * dot-separated parts, or parsing throws.
     */
    public static boolean isVersionAtLeast(String version) {
        String serverVersion = Bukkit.getBukkitVersion();
        String[] serverVersionParts = serverVersion.split("-")[0].split("\\.");
        String[] targetVersionParts = version.split("\\.");

        int serverMajor = Integer.parseInt(serverVersionParts[0]);
        int serverMinor = Integer.parseInt(serverVersionParts[1]);
        int targetMajor = Integer.parseInt(targetVersionParts[0]);
        int targetMinor = Integer.parseInt(targetVersionParts[1]);

        if (serverMajor > targetMajor) {
            return true;
        } else if (serverMajor == targetMajor && serverMinor >= targetMinor) {
            return true;
        } else {
            return false;
        }
    }
}
