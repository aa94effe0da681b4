// Stand-in for BentoBox's island.
package world.bentobox.bentobox.database.objects;

import java.util.UUID;
import org.bukkit.Location;

public record Island(UUID getOwner, String getName, Location center, int range) {}
