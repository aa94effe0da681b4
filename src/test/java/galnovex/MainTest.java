/*
 * Drives Main through the stubbed server, firing island, join and command events with callEvent
 * and comparing the text of Ann's bar with its title, colour, style and listed players. The server
 * and BentoBox are static singletons, so enable empties their listeners and islands before Main is
 * enabled for each test.
 */
package galnovex;

import static org.junit.Assert.*;
import java.util.UUID;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.*;
import world.bentobox.bentobox.BentoBox;
import world.bentobox.bentobox.api.events.island.IslandEvent.*;
import world.bentobox.bentobox.database.objects.Island;

public class MainTest {
    World sky = new World("BSkyBlock_world"), end = new World("world");
    /**
     * Bob is offline, so the stub's getPlayer gives null for him; all three stand at (0, 0).
     */
    Player ann = player("Ann", sky, true), bob = player("Bob", sky, false), cat = player("Cat", end, true);
    /**
     * Range 50 around (0, 0) covers Ann's location, so getIslandAt finds Sunrise there.
     */
    Island sunrise = new Island(ann.id(), "Sunrise", ann.getLocation(), 50);
    Main main = new Main();

    Player player(String name, World world, boolean online) {
        Player p = new Player(UUID.randomUUID(), name, world, new Location(world, 0, 0), online);
        Bukkit.getServer().players.put(p.id(), p);
        return p;
    }

    /**
     * Always reads Ann's bar, whichever player the event names.
     */
    String after(Object event) throws Exception {
        Bukkit.getServer().callEvent(event);
        return main.bar(ann.id()).toString();
    }

    @Before
    public void enable() {
        // Without this, listeners from earlier tests would stay registered and would also receive
        // each event.
        Bukkit.getServer().listeners.clear();
        BentoBox.getInstance().islands.clear();
        BentoBox.getInstance().islands.add(sunrise);
        main.onEnable();
    }

    @Test
    public void enterShowsIslandOrOfflineOwnerName() throws Exception {
        // Bob's island has no name and Bob is offline, so the expected title falls back to Bob's
        // name.
        assertEquals("§bBob BLUE SOLID [Ann]", after(new IslandEnterEvent(ann.id(), new Island(bob.id(), null, null, 0))));
        // Cat is outside the SkyBlock world, so Ann's bar is expected unchanged.
        assertEquals("§bBob BLUE SOLID [Ann]", after(new IslandEnterEvent(cat.id(), sunrise)));
    }

    @Test
    public void exitAndDeleteTakePlayerOff() throws Exception {
        after(new IslandEnterEvent(ann.id(), sunrise));
        assertEquals("§bSunrise BLUE SOLID []", after(new IslandExitEvent(ann.id())));
        after(new IslandEnterEvent(ann.id(), sunrise));
        assertEquals("§bSunrise BLUE SOLID []", after(new IslandDeleteEvent(ann.id())));
    }

    @Test
    public void joinOnIslandOnlyThenDisable() throws Exception {
        assertEquals("§bSunrise BLUE SOLID [Ann]", after(new PlayerJoinEvent(ann)));
        BentoBox.getInstance().islands.clear();
        after(new PlayerJoinEvent(ann));
        main.onDisable();
        assertEquals("§bSunrise BLUE SOLID []", main.bar(ann.id()).toString());
    }

    @Test
    public void setNameRetitlesInSkyBlockWorldOnly() throws Exception {
        // The doubled and trailing spaces are expected to be trimmed from the title.
        assertEquals("§bHarbour BLUE SOLID []", after(new PlayerCommandPreprocessEvent(ann, "/is setname  Harbour ")));
        after(new PlayerCommandPreprocessEvent(cat, "/is setname Cove"));
        assertEquals("null BLUE SOLID []", main.bar(cat.id()).toString());
    }
}
