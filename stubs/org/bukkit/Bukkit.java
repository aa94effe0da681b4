// Stand-in for the Minecraft server (Bukkit API); main() is the start.
package org.bukkit;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.boss.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
import world.bentobox.bentobox.BentoBox;
import world.bentobox.bentobox.api.events.island.IslandEvent.*;
import world.bentobox.bentobox.database.objects.Island;

public class Bukkit {
    static final Bukkit server = new Bukkit();
    static BossBar bar;
    public final Map<UUID, Player> players = new HashMap<>();
    public final List<Listener> listeners = new ArrayList<>();

    public static Bukkit getServer() {
        return server;
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public Player getPlayer(UUID id) {
        Player p = players.get(id);
        return p != null && p.online() ? p : null;
    }

    /**
     * An unknown id gives null in this stub, unlike Bukkit, which always returns an OfflinePlayer.
     */
    public OfflinePlayer getOfflinePlayer(UUID id) {
        return players.get(id);
    }

    public void registerEvents(Listener listener, Object plugin) {
        listeners.add(listener);
    }

    /**
     * A handler's exception escapes here as InvocationTargetException, unlike Bukkit, which logs
     * it and goes on to later handlers.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener l : listeners)
            for (Method m : l.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(l, event);
    }

    public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
        bar = new BossBar();
        bar.setTitle(title);
        bar.setColor(color);
        bar.setStyle(style);
        return bar;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        World sky = new World("BSkyBlock_world");
        Player ann = new Player(UUID.randomUUID(), "Ann", sky, new Location(sky, 0, 0), true);
        Player bob = new Player(UUID.randomUUID(), "Bob", sky, null, false);
        for (Player p : List.of(ann, bob)) server.players.put(p.id(), p);
        BentoBox.getInstance().islands.add(new Island(ann.id(), "Sunrise", ann.getLocation(), 50));
        for (Object e : List.of(new PlayerJoinEvent(ann), new PlayerCommandPreprocessEvent(ann, "/is setname Harbour"),
                new IslandDeleteEvent(ann.id()), new IslandEnterEvent(ann.id(), new Island(bob.id(), null, null, 0)),
                new IslandExitEvent(ann.id()))) {
            server.callEvent(e);
            System.out.println(e.getClass().getSimpleName() + ": " + bar);
        }
        plugin.onDisable();
        System.out.println("onDisable: " + bar);
    }
}
