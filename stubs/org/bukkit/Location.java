// Stand-in.
package org.bukkit;
public class Location {
	double x;
	public Location(double x) { this.x = x; }
	/**
	 * Distance is along x only, unlike Bukkit's three-dimensional distance.
	 */
	public double distance(Location other) { return Math.abs(x - other.x); }
}
