// Stand-in for net.minecraft.block.material.Material (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151575_d = new Material(false);
    public static final Material AIR = new Material(true);
    public static final Material ROCK = new Material(false);

    private final boolean replaceable;

    public Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean isReplaceable() {
        return replaceable;
    }
}
