// Stand-in for net.minecraft.block.properties.PropertyEnum (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.google.common.base.Predicate;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> allowed = new ArrayList<T>();

    protected PropertyEnum(String name, Class<T> valueClass, Predicate<T> filter) {
        this.name = name;
        this.valueClass = valueClass;
        for (T value : valueClass.getEnumConstants()) {
            if (filter == null || filter.apply(value)) {
                allowed.add(value);
            }
        }
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> valueClass) {
        return new PropertyEnum<T>(name, valueClass, null);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<T> getAllowedValues() {
        // Returns the live, modifiable list, whereas Minecraft returns an immutable set.
        return allowed;
    }

    @Override
    public Class<T> getValueClass() {
        return valueClass;
    }

    @Override
    public String toString() {
        return name + Arrays.toString(allowed.toArray());
    }
}
