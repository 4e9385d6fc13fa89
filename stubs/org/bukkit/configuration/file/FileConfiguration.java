// Stand-in.
package org.bukkit.configuration.file;
public class FileConfiguration extends java.util.HashMap<String, Object> {
	/**
	 * Keys are flat; Bukkit resolves dotted paths into sections.
	 */
	public String getString(String path, String def) { return containsKey(path) ? get(path).toString() : def; }
}
