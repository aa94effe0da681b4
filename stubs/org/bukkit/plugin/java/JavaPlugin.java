// Stand-in for the Bukkit API's plugin base; its config is the shipped config.yml.
package org.bukkit.plugin.java;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public void onEnable() {}

    public void onDisable() {}

    public void saveDefaultConfig() {}

    public JavaPlugin getConfig() {
        return this;
    }

    public JavaPlugin options() {
        return this;
    }

    public void copyDefaults(boolean copy) {}

    public String getString(String path) {
        Object value = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        // A missing parent key throws here; Bukkit would return null.
        for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
        return (String) value;
    }
}
