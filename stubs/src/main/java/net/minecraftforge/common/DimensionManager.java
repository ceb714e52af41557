// Stand-in for net.minecraftforge.common.DimensionManager (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.World;

public class DimensionManager {
    private static final Map<Integer, World> WORLDS = new HashMap<>();

    /** Host: the server world of a dimension. */
    public static void setWorld(int id, World world) {
        WORLDS.put(id, world);
    }

    public static World getWorld(int id) {
        return WORLDS.get(id);
    }
}
