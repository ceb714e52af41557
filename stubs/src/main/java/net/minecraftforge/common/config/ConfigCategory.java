// Stand-in for net.minecraftforge.common.config.ConfigCategory (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.common.config;

import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no child categories, unlike Forge's ConfigCategory, which keeps a parent and a list of
 * children.
 */
public class ConfigCategory {
    private final String name;
    private String comment;
    private String languageKey;
    final Map<String, Property> properties = new TreeMap<>();

    public ConfigCategory(String name) {
        this.name = name;
        this.languageKey = name;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLanguageKey() {
        return languageKey;
    }

    public Property get(String key) {
        return properties.get(key);
    }

    public boolean hasChanged() {
        for (Property p : properties.values()) {
            if (p.hasChanged()) {
                return true;
            }
        }
        return false;
    }
}
