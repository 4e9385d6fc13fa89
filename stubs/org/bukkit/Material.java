// Stand-in.
package org.bukkit;
/**
 * Only three constants here; Bukkit's Material has hundreds.
 */
public enum Material { AIR, TOTEM, TOTEM_OF_UNDYING }
