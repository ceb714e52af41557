// Stand-in for net.minecraftforge.fml.client.config.IConfigElement (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {
    boolean isProperty();

    String getName();

    String getLanguageKey();

    /** The child elements of a category; null for a property. */
    List<IConfigElement> getChildElements();

    /** The current value of a property; null for a category. */
    Object get();

    void set(Object value);
}
