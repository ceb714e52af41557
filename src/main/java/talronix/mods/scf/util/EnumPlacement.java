/*
 * Three frame placements, each with a fixed index and a lower-case name, which is used both by
 * toString and as the serialized name. The static block fills VALUES by index and NAME_LOOKUP by
 * name, so getPlacement and byName depend on it. getPlacementFromFacing maps a facing to WALL when
 * its axis is horizontal, and otherwise to FLOOR or CEILING by the sign of its axis direction.
 */
package talronix.mods.scf.util;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.MathHelper;

public enum EnumPlacement implements IStringSerializable {
    WALL(0, "wall"), FLOOR(1, "floor"), CEILING(2, "ceiling");

    private final String name;
    private final int index;

    public static final EnumPlacement[] VALUES = new EnumPlacement[3];
    private static final Map<String, EnumPlacement> NAME_LOOKUP = Maps.<String, EnumPlacement> newHashMap();

    private EnumPlacement(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }
    
    public static EnumPlacement getPlacement(int index) {
        // The index is reduced by % 3 before lookup, so for example 4 gives FLOOR at index 1.
        return VALUES[MathHelper.func_76130_a(index % VALUES.length)];
    }
    
    public static EnumPlacement getPlacementFromFacing(EnumFacing facing) {
        if (facing.func_176740_k().func_176722_c()) {
            return WALL;
        } else if (facing.func_176743_c().func_179524_a() > 0) {
            return FLOOR;
        } else {
            return CEILING;
        }
    }
    
    public static EnumPlacement byName(String name)
    {
        // The name is lower-cased before lookup, so "Wall" finds WALL. A null or unknown name
        // gives null.
        return name == null ? null : NAME_LOOKUP.get(name.toLowerCase());
    }

    static {
        for (EnumPlacement type : values()) {
            // Each constant is stored at its own index, so the indices must be distinct and within
            // 0..2 to fill all three slots.
            VALUES[type.index] = type;
            NAME_LOOKUP.put(type.func_176610_l().toLowerCase(), type);
        }
    }
}
