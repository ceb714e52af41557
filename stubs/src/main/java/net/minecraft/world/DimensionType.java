// Stand-in for net.minecraft.world.DimensionType (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.world;

/**
 * Only the overworld here; Minecraft also defines the nether and the end.
 */
public enum DimensionType {
    OVERWORLD(0, "overworld");

    private final int id;
    private final String name;

    DimensionType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String func_186065_b() {
        return name;
    }
}
