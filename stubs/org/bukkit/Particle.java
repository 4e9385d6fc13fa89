// Stand-in.
package org.bukkit;
public enum Particle { TOTEM }
