// Stand-in for BentoBox's island events.
package world.bentobox.bentobox.api.events.island;

import java.util.UUID;
import world.bentobox.bentobox.database.objects.Island;

public class IslandEvent {
    public record IslandEnterEvent(UUID getPlayerUUID, Island getIsland) {
        public UUID getOwner() {
            return getIsland.getOwner();
        }
    }

    public record IslandExitEvent(UUID getPlayerUUID) {}

    public record IslandDeleteEvent(UUID getPlayerUUID) {}
}
