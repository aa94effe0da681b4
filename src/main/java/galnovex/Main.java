/*
 * Shows each player a boss bar naming the BentoBox island they are standing on, styled from the
 * config keys bar.text, bar.color and bar.style. Bars are created on demand, one per player UUID,
 * and kept in a map that the setname listener also writes to through bar(UUID). Island enter
 * events and joins inside the skyblock world fill in the title and attach the player. Exit and
 * delete events detach the player, and disabling the plugin detaches every viewer.
 */
package galnovex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import world.bentobox.bentobox.BentoBox;
import world.bentobox.bentobox.api.events.island.IslandEvent;

public class Main extends JavaPlugin implements Listener {

    public static Main main;
    String message;
    /**
     * Keyed by the viewing player's UUID, not the island owner's, so one bar per player is reused
     * across every island they visit.
     */
    Map<UUID, BossBar> bars = new HashMap<>();

    /**
     * On first request this creates a blue, solid bar titled with the message field. Callers then
     * overwrite the title, colour and style from the config, so the initial values only last until
     * the first update.
     */
    BossBar bar(UUID id) {
        return bars.computeIfAbsent(id, k -> Bukkit.createBossBar(message, BarColor.BLUE, BarStyle.SOLID));
    }

    public void onEnable() {

        main = this;

        // copyDefaults plus saveDefaultConfig write the bundled config.yml into the data folder
        // when none exists, so the bar.* keys that later lookups depend on resolve.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        Bukkit.getServer().getPluginManager().registerEvents(this, this);

        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getServer().getPluginManager().registerEvents(this, this);

        // The constructor registers the new listener itself, so no reference needs to be kept
        // here.
        new oncommandissetname(this);

    }


    public void onDisable() {
        // Only removes viewers; the map keeps its entries.
        bars.values().forEach(BossBar::removeAll);
    }


    @EventHandler
    public void IslandEnter(IslandEvent.IslandEnterEvent e) {
        // The owner's name is the fallback label when the island has no name of its own.
        UUID owner = e.getOwner();
        OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(owner);
        String name = e.getIsland().getName();
        UUID player = e.getPlayerUUID();
        Player p = Bukkit.getServer().getPlayer(player);
        BossBar bar = bar(player);



        // For an unnamed island owned by Steve, a text of "&aIsland of %name%" becomes "§aIsland
        // of Steve". The + "" turns a null name into the literal "null" rather than throwing.
        if (name == null) {


            bar.setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", target.getName() + ""));
            // valueOf needs the exact enum constant name, such as BLUE or SOLID; any other value
            // throws IllegalArgumentException and the bar is not shown.
            bar.setColor(BarColor.valueOf(main.getConfig().getString("bar.color")));
            bar.setStyle(BarStyle.valueOf(main.getConfig().getString("bar.style")));
            bar.addPlayer(p);

        } else {

            bar.setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", name + ""));
            bar.setColor(BarColor.valueOf(main.getConfig().getString("bar.color")));
            bar.setStyle(BarStyle.valueOf(main.getConfig().getString("bar.style")));
            bar.addPlayer(p);
        }

        if (target == null) {

            if (name == null) {
                bar.setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", target.getName() + ""));
                bar.setColor(BarColor.valueOf(main.getConfig().getString("bar.color")));
                bar.setStyle(BarStyle.valueOf(main.getConfig().getString("bar.style")));
                bar.addPlayer(p);
            }

            bar.setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", name + ""));
            bar.setColor(BarColor.valueOf(main.getConfig().getString("bar.color")));
            bar.setStyle(BarStyle.valueOf(main.getConfig().getString("bar.style")));
            bar.addPlayer(p);


        }


    }


    @EventHandler
    public void IslandExit(IslandEvent.IslandExitEvent e) {
        // The bar object stays in the map for reuse; only this player's view of it is removed.
        UUID target = e.getPlayerUUID();
        Player t = Bukkit.getServer().getPlayer(target);
        bar(target).removePlayer(t);
    }

    @EventHandler
    public void IslandDelete(IslandEvent.IslandDeleteEvent e) {
        // Deletion is treated like leaving: the player is detached from their bar.
        UUID target = e.getPlayerUUID();
        Player t = Bukkit.getServer().getPlayer(target);
        bar(target).removePlayer(t);
    }


    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Restores the bar after a rejoin, but only in the world with exactly this name.
        String world = "BSkyBlock_world";
        if (p.getWorld().getName().equals(world)) {
            BentoBox api = BentoBox.getInstance();
            // An empty Optional means the player is not standing on any island, so no bar is
            // created.
            if (api.getIslands().getIslandAt(p.getLocation()).isEmpty()) return;
            BossBar bar = bar(p.getUniqueId());
            UUID owner = api.getIslands().getIslandAt(p.getLocation()).get().getOwner();
            String name = api.getIslands().getIslandAt(p.getLocation()).get().getName();
            OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(owner);

            // The same naming rule as on island entry: the island name if set, otherwise the
            // owner's name.
            if (name == null) {
                bar.setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", target.getName() + ""));
                bar.setColor(BarColor.valueOf(main.getConfig().getString("bar.color")));
                bar.setStyle(BarStyle.valueOf(main.getConfig().getString("bar.style")));
                bar.addPlayer(p);
            } else {
                bar.setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", name + ""));
                bar.setColor(BarColor.valueOf(main.getConfig().getString("bar.color")));
                bar.setStyle(BarStyle.valueOf(main.getConfig().getString("bar.style")));
                bar.addPlayer(p);


            }

            if (target == null) {

                if (name == null) {
                    bar.setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", target.getName() + ""));
                    bar.setColor(BarColor.valueOf(main.getConfig().getString("bar.color")));
                    bar.setStyle(BarStyle.valueOf(main.getConfig().getString("bar.style")));
                    bar.addPlayer(p);
                }


                bar.setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", name + ""));
                bar.setColor(BarColor.valueOf(main.getConfig().getString("bar.color")));
                bar.setStyle(BarStyle.valueOf(main.getConfig().getString("bar.style")));
                bar.addPlayer(p);

            }

        }

    }

}
