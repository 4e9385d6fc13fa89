// Stand-in.
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;
public abstract class JavaPlugin implements Plugin {
	File file = new File("plugins/" + getClass().getSimpleName(), "config.yml");
	FileConfiguration config;
	public void onEnable() {}
	public FileConfiguration getConfig() { return config; }
	public PluginCommand getCommand(String name) { return Bukkit.getPluginCommand(name); }
	public void saveDefaultConfig() {
		file.getParentFile().mkdirs();
		try {
			if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public void reloadConfig() {
		try {
			// Bukkit also sets the jar's config.yml as defaults; here missing keys fall back to
			// getString's default.
			config = new Yaml().loadAs(String.join("\n", Files.readAllLines(file.toPath())), FileConfiguration.class);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
