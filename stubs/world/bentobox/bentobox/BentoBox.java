// Stand-in for BentoBox.
package world.bentobox.bentobox;

import java.util.*;
import org.bukkit.Location;
import world.bentobox.bentobox.database.objects.Island;

public class BentoBox {
    static final BentoBox instance = new BentoBox();
    public final List<Island> islands = new ArrayList<>();

    public static BentoBox getInstance() {
        return instance;
    }

    public BentoBox getIslands() {
        return this;
    }

    public Optional<Island> getIslandAt(Location l) {
        return islands.stream().filter(i -> i.center().world().equals(l.world())
                && Math.abs(i.center().x() - l.x()) <= i.range() && Math.abs(i.center().z() - l.z()) <= i.range()).findFirst();
    }
}
