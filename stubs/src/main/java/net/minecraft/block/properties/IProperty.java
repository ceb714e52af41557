// Stand-in for net.minecraft.block.properties.IProperty (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    Collection<T> getAllowedValues();

    Class<T> getValueClass();
}
