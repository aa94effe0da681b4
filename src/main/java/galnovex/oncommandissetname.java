/*
 * Keeps a player's boss bar title in step with the island name they type in "/is setname". The
 * command text is read from the preprocess event, before the command runs. The title is written
 * into the bar that Main holds for that player.
 */
package galnovex;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class oncommandissetname implements Listener {


    private Main main;

    public oncommandissetname(Main main) {
        this.main = main;
        Bukkit.getServer().getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void onCommandUse(PlayerCommandPreprocessEvent e) {

        Player p = e.getPlayer();
        // A prefix match, so the slash must be included and any text after it counts as the name.
        String cmd = "/is setname";

        if (e.getMessage().startsWith(cmd)) {

            String world = "BSkyBlock_world";
            if (p.getWorld().getName().equals(world)) {
                // "/is setname  Sky Home" yields "Sky Home". Only the title changes, and it
                // changes whether or not the command itself then succeeds.
                main.bar(p.getUniqueId()).setTitle(main.getConfig().getString("bar.text").replaceAll("&", "§").replace("%name%", e.getMessage().substring(cmd.length()).trim()));
            }

        }


    }
}
