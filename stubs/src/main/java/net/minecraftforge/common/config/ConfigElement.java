// Stand-in for net.minecraftforge.common.config.ConfigElement (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.client.config.IConfigElement;

/** A config GUI element over a whole category or over one property. */
public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public boolean isProperty() {
        return property != null;
    }

    @Override
    public String getName() {
        return property != null ? property.getName() : category.getName();
    }

    @Override
    public String getLanguageKey() {
        return property != null ? property.getLanguageKey() : category.getLanguageKey();
    }

    @Override
    public List<IConfigElement> getChildElements() {
        if (property != null) {
            return null;
        }
        List<IConfigElement> list = new ArrayList<>();
        // Lists only properties. Forge's element for a category also lists its subcategories.
        for (Property p : category.properties.values()) {
            list.add(new ConfigElement(p));
        }
        return list;
    }

    @Override
    public Object get() {
        if (property == null) {
            return null;
        }
        // Only these three types exist here, while Forge's Property also has double, color and mod
        // id types.
        switch (property.getType()) {
            case INTEGER:
                return property.getInt();
            case BOOLEAN:
                return property.getBoolean();
            default:
                return property.getString();
        }
    }

    @Override
    public void set(Object value) {
        if (property != null) {
            property.set(String.valueOf(value));
        }
    }
}
