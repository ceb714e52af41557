// Stand-in for net.minecraft.world.WorldProvider (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.world;

public class WorldProvider {
    public int getDimension() {
        return func_186058_p().getId();
    }

    /**
     * Always the overworld, so getDimension is always 0; in Minecraft each provider gives its own
     * dimension.
     */
    public DimensionType func_186058_p() {
        return DimensionType.OVERWORLD;
    }
}
