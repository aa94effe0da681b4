// Stand-in for the Bukkit API's location: a place in a world.
package org.bukkit;

/**
 * Only int x and z, unlike Bukkit's double coordinates.
 */
public record Location(World world, int x, int z) {}
