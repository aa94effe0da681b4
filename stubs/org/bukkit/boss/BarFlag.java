// Stand-in for the Bukkit API's boss bar flags.
package org.bukkit.boss;

public enum BarFlag {}
