// Stand-in for Bukkit's YamlConfiguration, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {
    @Override public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Parent folders are not created here, unlike Bukkit's save, which makes them first.
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Map<?, ?> values = new Yaml().load(Files.readString(file.toPath()));
            if (values != null) config.map = stringKeys(values);
        } catch (IOException e) {
            // An unreadable file gives an empty configuration.
        }
        return config;
    }

    private static Map<String, Object> stringKeys(Map<?, ?> values) {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((k, v) -> map.put(String.valueOf(k), v instanceof Map<?, ?> m ? stringKeys(m) : v));
        return map;
    }
}
