// Stand-in.
package org.bukkit;
public enum Sound { ITEM_TOTEM_USE }
