/*
 * Four frame types from SINGLE to QUAD, each with an index and a lower-case name. CommonUtils uses
 * the type to bound the slot index a click maps to and to choose slot offsets. The static block
 * fills VALUES by index and NAME_LOOKUP by name. getType reduces an int by % 4 before lookup, and
 * byName matches names case-insensitively.
 */
package talronix.mods.scf.util;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.MathHelper;

public enum EnumType implements IStringSerializable {
    SINGLE(0, "single"), DOUBLE(1, "double"), TRIPLE(2, "triple"), QUAD(3, "quad");

    private final String name;
    private final int index;

    public static final EnumType[] VALUES = new EnumType[4];
    private static final Map<String, EnumType> NAME_LOOKUP = Maps.<String, EnumType> newHashMap();

    private EnumType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public static EnumType getType(int index) {
        // For example, 5 % 4 = 1 gives DOUBLE.
        return VALUES[MathHelper.func_76130_a(index % VALUES.length)];
    }
    
    public static EnumType byName(String name)
    {
        // A null or unknown name gives null rather than a default type.
        return name == null ? null : NAME_LOOKUP.get(name.toLowerCase());
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }

    static {
        for (EnumType type : values()) {
            // VALUES is indexed by each constant's own index, so the indices 0..3 must stay
            // distinct for getType to reach all four.
            VALUES[type.index] = type;
            NAME_LOOKUP.put(type.func_176610_l().toLowerCase(), type);
        }
    }
}
