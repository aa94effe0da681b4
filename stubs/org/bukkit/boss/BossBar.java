// Stand-in for the Bukkit API's boss bar.
package org.bukkit.boss;

import java.util.*;
import org.bukkit.entity.Player;

public class BossBar {
    String title;
    BarColor color;
    BarStyle style;
    final Set<Player> players = new LinkedHashSet<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setColor(BarColor color) {
        this.color = color;
    }

    public void setStyle(BarStyle style) {
        this.style = style;
    }

    public void addPlayer(Player p) {
        players.add(p);
    }

    public void removePlayer(Player p) {
        players.remove(p);
    }

    public void removeAll() {
        players.clear();
    }

    public String toString() {
        return title + " " + color + " " + style + " " + players.stream().map(Player::getName).toList();
    }
}
