// Stand-in for the Bukkit API's player.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;

public record Player(UUID id, String getName, World getWorld, Location getLocation, boolean online) implements OfflinePlayer {
    public UUID getUniqueId() {
        return id;
    }
}
